/*
 * Lets the user set how card text looks. Alignment buttons write straight to
 * App.instance.cardAppearance. Four other buttons open a list dialog through choose, which writes
 * the tapped value to one setting. Six coroutines, one per setting, each hand that setting's flow
 * and this fragment to an observer. Views are found through findCachedViewById, whose cache lives
 * as long as the view.
 */
package com.evverix.forgetmenot.presentation.screen.cardappearance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.App
import app.cardappearance.CardAppearance
import app.cardappearance.observers.Alignment
import app.cardappearance.observers.AnswerAlignmentObserver
import app.cardappearance.observers.AnswerTextSizeObserver
import app.cardappearance.observers.QuestionAlignmentObserver
import app.cardappearance.observers.QuestionTextSizeObserver
import app.cardappearance.observers.TextOpacityDarkThemeObserver
import app.cardappearance.observers.TextOpacityLightThemeObserver
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import kotlinx.coroutines.launch

/**
 * The card appearance screen: alignment and text size of the question and of the answer, and text
 * opacity in the light and in the dark theme. A size or an opacity is chosen from a list.
 */
class CardAppearanceFragment : BaseFragment() {
    /**
     * Filled by findCachedViewById and emptied in clearViewCache, which BaseFragment calls from
     * onDestroyView, so no view of a destroyed layout is handed out.
     */
    private val viewCache = HashMap<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_card_appearance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: BaseFragment makes viewCoroutineScope here, and the run block below
        // takes it with !!.
        super.onViewCreated(view, savedInstanceState)
        val settings = App.instance.cardAppearance
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.alignQuestionToEdgeButton).setOnClickListener { settings.questionAlignment.set(Alignment.Edge) }
        view.findViewById<View>(R.id.alignQuestionToCenterButton).setOnClickListener { settings.questionAlignment.set(Alignment.Center) }
        view.findViewById<View>(R.id.alignAnswerToEdgeButton).setOnClickListener { settings.answerAlignment.set(Alignment.Edge) }
        view.findViewById<View>(R.id.alignAnswerToCenterButton).setOnClickListener { settings.answerAlignment.set(Alignment.Center) }
        view.findViewById<View>(R.id.questionTextSizeButton).setOnClickListener {
            // Labels show the size with its unit; e.g. 14 becomes "14 sp".
            choose(R.string.question_text_size, settings.questionTextSize, TEXT_SIZES) { "$it sp" }
        }
        view.findViewById<View>(R.id.answerTextSizeButton).setOnClickListener {
            choose(R.string.answer_text_size, settings.answerTextSize, TEXT_SIZES) { "$it sp" }
        }
        view.findViewById<View>(R.id.textOpacityInLightThemeButton).setOnClickListener {
            // The fraction times 100, cut to a whole number; e.g. 0.5 shows as "50 %".
            choose(R.string.text_opacity_in_light_theme, settings.textOpacityInLightTheme, OPACITIES) { "${(it * 100).toInt()} %" }
        }
        view.findViewById<View>(R.id.textOpacityInDarkThemeButton).setOnClickListener {
            choose(R.string.text_opacity_in_dark_theme, settings.textOpacityInDarkTheme, OPACITIES) { "${(it * 100).toInt()} %" }
        }
        viewCoroutineScope!!.run {
            // Each observer is made with one setting's flow and this fragment, then invoked with
            // the launched coroutine's scope, so it is cancelled with the view's scope.
            launch { QuestionAlignmentObserver(settings.questionAlignment.flow, this@CardAppearanceFragment)(this) }
            launch { AnswerAlignmentObserver(settings.answerAlignment.flow, this@CardAppearanceFragment)(this) }
            launch { QuestionTextSizeObserver(settings.questionTextSize.flow, this@CardAppearanceFragment)(this) }
            launch { AnswerTextSizeObserver(settings.answerTextSize.flow, this@CardAppearanceFragment)(this) }
            launch { TextOpacityLightThemeObserver(settings.textOpacityInLightTheme.flow, this@CardAppearanceFragment)(this) }
            launch { TextOpacityDarkThemeObserver(settings.textOpacityInDarkTheme.flow, this@CardAppearanceFragment)(this) }
        }
    }

    /** Shows [values] as a list with the current one checked; the one tapped becomes the [setting]. */
    private fun <T> choose(@StringRes title: Int, setting: CardAppearance.Setting<T>, values: List<T>, label: (T) -> String) {
        // The checked row is the current value's index. indexOf gives -1 when the value is not in
        // the list, e.g. a size of 13, and then no row is checked.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(values.map(label).toTypedArray(), values.indexOf(setting.flow.value)) { dialog, which ->
                setting.set(values[which])
                // One tap both sets the value and closes the dialog.
                dialog.dismiss()
            }
            .show()
    }

    /** The view of this screen with [id], looked up once while the view lives. */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Called from BaseFragment.onDestroyView after the coroutine scope is cancelled.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    private companion object {
        /**
         * 12, 14, up to 40: fifteen sizes.
         */
        val TEXT_SIZES = (12..40 step 2).toList()
        /** From 10 % to 100 %, in tenths: a whole number of tenths shows as itself. */
        val OPACITIES = (1..10).map { it / 10f }
    }
}
