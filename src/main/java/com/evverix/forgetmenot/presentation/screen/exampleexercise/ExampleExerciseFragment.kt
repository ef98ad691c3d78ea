package com.evverix.forgetmenot.presentation.screen.exampleexercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.exercise.card.ExerciseFragment
import app.screen.shared.IntervalsAdapter
import app.study.session.settings.SettingsPurpose
import app.study.session2.ExerciseModel.ExerciseCardState
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import unnamed.IntervalsPopupListener

/**
 * Shows a deck setting at work: the exercise that SettingsStateBuilder builds for the setting's
 * purpose, with the card's grade, which the user can change, and the deck's intervals.
 */
class ExampleExerciseFragment : BaseFragment() {
    @JvmField var intervalsPopup: PopupWindow? = null
    @JvmField var intervalsAdapter: IntervalsAdapter? = null

    val deckId: Long get() = requireArguments().getLong(ExerciseFragment.ARG_DECK_ID)

    /** The example card's state. */
    val card: ExerciseCardState?
        get() = (childFragmentManager.findFragmentById(R.id.fragmentContainer) as? ExerciseFragment)?.exercise?.current?.source

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_example_exercise, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val purpose = requireArguments().getSerializable(ExerciseFragment.ARG_PURPOSE) as SettingsPurpose
            childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, ExerciseFragment.create(deckId, purpose)).commit()
        }
        view.findViewById<View>(R.id.intervalsButton).setOnClickListener(IntervalsPopupListener(0, this))
        view.findViewById<View>(R.id.gradeButton).setOnClickListener(IntervalsPopupListener(1, this))
        view.post { showGrade() }
    }

    fun findView(id: Int): View = requireView().findViewById(id)

    fun showGrade() {
        card?.let { (findView(R.id.gradeButton) as TextView).text = getString(R.string.grade_of_card, it.grade) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        intervalsPopup?.dismiss()
        intervalsPopup = null
    }

    companion object {
        /**
         * Opens, over the deck setting screen [from], the example of [purpose] on the deck with [deckId].
         * The exercise's options open their screens in place of the example's exercise, and Back returns to it.
         */
        fun open(from: Fragment, deckId: Long, purpose: SettingsPurpose) {
            val example = ExampleExerciseFragment().apply { arguments = ExerciseFragment.create(deckId, purpose).arguments }
            from.parentFragmentManager.beginTransaction().replace(R.id.fragmentContainer, example)
                .setPrimaryNavigationFragment(example).addToBackStack(null).commit()
        }

        /** The grade button raises the example card's grade by one. */
        @JvmStatic
        fun onGradeClicked(fragment: ExampleExerciseFragment) {
            fragment.card?.let { it.grade = it.grade + 1 }
            fragment.showGrade()
        }
    }
}
