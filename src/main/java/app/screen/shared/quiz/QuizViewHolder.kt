/*
 * Binds one quiz exercise onto a frame. It fills the question and up to four variant buttons,
 * wires the answer box and the Next button, and then collects the model's answered flow in the
 * given scope. While answered is true, the Next button replaces the text box and the right and
 * chosen variants are tinted. updateCardSize keeps the question's minimum height in step with the
 * card's size, and skips sizes it has already applied.
 */
package app.screen.shared.quiz

import android.util.Size
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.App
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.exercise.quiz.answer.QuizViewModel
import app.common.EventHandler
import app.study.session2.ListExercise
import app.ui.quiz.QuizCardBindAction
import app.ui.quiz.QuizEvent
import app.ui.visible.BindableViewHolder
import app.ui.visible.OnScreenFrame
import com.evverix.forgetmenot.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CardClickListener
import unnamed.SelectionHandler

/** A quiz page: the question, four answer variants, a box to type the answer in, and Next. */
class QuizViewHolder(
    private val frame: OnScreenFrame,
    private val controller: ExerciseEventHandlerBase<QuizEvent>,
    private val scope: CoroutineScope
) : BindableViewHolder<ListExercise>(frame) {
    /**
     * The controller itself, typed as an EventHandler; the Next button sends through it.
     */
    @JvmField
    val eventHandler: EventHandler<QuizEvent> = controller

    /**
     * The last size given to updateCardSize; it is null until the first call, so the first size
     * always applies.
     */
    private var cardSize: Size? = null

    override fun bind(animationData: ListExercise) {
        // A new QuizViewModel is made on every bind from the controller and this exercise.
        val model = QuizViewModel(controller, animationData)
        frame.findViewById<TextView>(R.id.questionTextView).text = model.content.question
        App.instance.cardAppearance.applyTo(frame.findViewById(R.id.questionTextView), null)
        VARIANTS.forEachIndexed { index, id ->
            val button = frame.findViewById<Button>(id)
            // getOrNull gives null text to buttons past the list; with three variants, the fourth
            // button is GONE.
            button.text = model.content.variants.getOrNull(index)
            button.visibility = if (index < model.content.variants.size) View.VISIBLE else View.GONE
            button.setOnClickListener(CardClickListener(index, index, this))
        }
        val input = frame.findViewById<EditText>(R.id.answerInput)
        val textAnswered = SelectionHandler(1, model)
        val dismissed = SelectionHandler(0, model)
        // Returns true only for Done, so that press is consumed and other editor actions keep
        // their default handling.
        input.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_DONE) textAnswered.invoke(input.text.toString())
            action == EditorInfo.IME_ACTION_DONE
        }
        // Losing focus hands the typed text to the handler made with index 0, even when the text
        // is empty.
        input.setOnFocusChangeListener { _, focused -> if (!focused) dismissed.invoke(input.text.toString()) }
        frame.findViewById<View>(R.id.nextButton).setOnClickListener { eventHandler.send(QuizEvent.Reset.instance) }
        frame.runWhenOnScreen(QuizCardBindAction(this))
        // Runs for as long as scope lives; each value of answered switches between the Next button
        // and the text box.
        scope.launch {
            model.answered.collect { shown ->
                frame.findViewById<View>(R.id.nextButton).visibility = if (shown) View.VISIBLE else View.GONE
                input.visibility = if (shown) View.GONE else View.VISIBLE
                if (shown) VARIANTS.forEachIndexed { index, id ->
                    val color = when {
                        model.content.variants.getOrNull(index) == animationData.source.answer -> R.color.answer_correct
                        index == animationData.chosen -> R.color.answer_wrong
                        else -> null
                    }
                    if (color != null) frame.findViewById<TextView>(id).apply {
                        background.setTint(ContextCompat.getColor(frame.context, color))
                        // dark text stays readable on the pale tints
                        setTextColor(ContextCompat.getColor(frame.context, R.color.text_high_emphasis))
                    }
                }
            }
        }
    }

    companion object {
        private val VARIANTS = intArrayOf(R.id.variant1Button, R.id.variant2Button, R.id.variant3Button, R.id.variant4Button)

        /** The question keeps a third of the card's height, as on the card page. */
        @JvmStatic
        fun updateCardSize(holder: QuizViewHolder, size: Size) {
            // An equal size returns early, so minHeight is not set again.
            if (holder.cardSize == size) return
            holder.cardSize = size
            // A card 900 pixels high gives a minimum height of 300; 1000 gives 333 by integer
            // division.
            holder.frame.findViewById<TextView>(R.id.questionTextView).minHeight = size.height / 3
        }
    }
}
