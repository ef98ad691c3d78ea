package app.ui.quiz

import app.screen.shared.quiz.QuizViewHolder
import app.ui.visible.OnScreenFrame
import com.evverix.forgetmenot.R

/** Once the quiz page is on screen, reports its card view's size to the page. */
class QuizCardBindAction(@JvmField val holder: QuizViewHolder) : s3.p.b.l<OnScreenFrame, s3.i> {
    override fun C(p: OnScreenFrame): s3.i {
        val cardView = p.`_$_findCachedViewById`(R.id.cardView)
        cardView.addOnLayoutChangeListener(CardSizeListener(this, p))
        cardView.requestLayout()
        return s3.i.a
    }
}
