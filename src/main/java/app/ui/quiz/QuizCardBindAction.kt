package app.ui.quiz

import app.screen.shared.quiz.QuizViewHolder
import app.ui.visible.OnScreenFrame
import com.evverix.forgetmenot.R

/** Once the quiz page is on screen, reports its card view's size to the page. */
class QuizCardBindAction(@JvmField val holder: QuizViewHolder) : (OnScreenFrame) -> Unit {
    override fun invoke(frame: OnScreenFrame) {
        val cardView = frame.findCachedViewById(R.id.cardView)
        cardView.addOnLayoutChangeListener(CardSizeListener(this, frame))
        cardView.requestLayout()
    }
}
