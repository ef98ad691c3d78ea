package app.exercise.card

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.exercise.card.off.CardLabelUpdater
import app.study.session2.TypedExercise
import app.ui.visible.LearnStatus
import com.evverix.forgetmenot.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * The card page's collectors, each launched in the exercise screen's view scope. The Continuation
 * parameter is the place that the call sites keep for a coroutine's continuation; it is always null.
 */

private fun View.show(id: Int, visible: Boolean) {
    findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the card's question, hint and answer; the answer is tinted by whether it was given right. */
class CardCollector(private val flow: Flow<Card>, continuation: Continuation<*>?, private val model: ExerciseScreenModel,
                    private val fragment: ExerciseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { card ->
        val view = fragment.contentView!!
        val (question, hint, answer) = when (card) {
            is Card.AnsweredCard -> Triple(card.question, null, card.answer)
            is Card.UnansweredCardWithHint -> Triple(card.question, card.hint, null)
            is Card.UnansweredCard -> Triple(card.question, null, null)
            else -> return@collect
        }
        view.findViewById<TextView>(R.id.questionTextView).text = question
        view.findViewById<TextView>(R.id.hintTextView).text = hint
        view.show(R.id.hintScrollView, hint != null)
        view.findViewById<TextView>(R.id.answerTextView).text = answer
        view.show(R.id.answerScrollView, answer != null)
        val correct = model.exerciseCard.value.source.isAnswerCorrect
        view.findViewById<View>(R.id.answerScrollView).setBackgroundColor(if (correct == null) Color.TRANSPARENT else
            ContextCompat.getColor(view.context, if (correct) R.color.answer_correct else R.color.answer_wrong))
    }
}

/** While the question is hidden, its place holds the Show question button. */
class ShowQuestionButtonCollector(private val flow: Flow<Boolean>, continuation: Continuation<*>?, private val view: View) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { visible ->
        view.show(R.id.showQuestionButton, visible)
        view.findViewById<View>(R.id.questionScrollView).visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }
}

/** Show answer, and a typed card's answer box, stay until the answer shows; then the timer stops. */
class ShowAnswerButtonCollector(private val flow: Flow<Boolean>, continuation: Continuation<*>?, private val view: View,
                                private val model: ExerciseScreenModel, private val fragment: ExerciseFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { visible ->
        view.show(R.id.showAnswerButton, visible)
        view.show(R.id.answerInput, visible && model.exerciseCard.value is TypedExercise)
        if (!visible) fragment.stopTimer()
    }
}

class RememberButtonCollector(private val flow: Flow<Boolean>, continuation: Continuation<*>?, private val view: View) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { view.show(R.id.rememberButton, it) }
}

class NotRememberButtonCollector(private val flow: Flow<Boolean>, continuation: Continuation<*>?, private val view: View) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { view.show(R.id.notRememberButton, it) }
}

/** The card label, through CardLabelUpdater; a tap on it goes to the exercise screen. */
class LearnStatusCollector(private val flow: Flow<LearnStatus?>, continuation: Continuation<*>?, private val view: View,
                           private val model: ExerciseScreenModel, private val fragment: ExerciseFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CardLabelUpdater(flow, view, fragment, fragment).update(scope)
}
