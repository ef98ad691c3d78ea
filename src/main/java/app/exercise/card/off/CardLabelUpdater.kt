/*
 * Keeps a card's label text view in step with a stream of learn statuses. On each emission, update
 * looks the label up again by ViewIds.cardLabelTextView. For learned or expired statuses, it sets
 * the text, the tint and a click listener that passes the status to the presenter.
 */
package app.exercise.card.off

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.ids.ViewIds
import app.ui.visible.LearnStatus
import com.evverix.forgetmenot.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

class CardLabelUpdater(
    private val flow: Flow<LearnStatus?>,
    private val view: View,
    private val viewHolder: ExerciseCardViewHolder,
    private val presenter: ExerciseCardPresenter
) {
    /**
     * Suspends for as long as the flow keeps emitting.
     */
    suspend fun update(scope: CoroutineScope) {
        flow.collect { learnStatus: LearnStatus? ->
            if (!scope.isActive) return@collect
            // A null status only disables the label, so its last text, tint and listener stay in
            // place.
            if (learnStatus == null) {
                with(view.findViewById<TextView>(ViewIds.cardLabelTextView)) {
                    isEnabled = false
                }
                return@collect
            }
            when (learnStatus) {
                LearnStatus.LEARNED -> {
                    with(view.findViewById<TextView>(ViewIds.cardLabelTextView)) {
                        setText(R.string.card_label_learned)
                        backgroundTintList =
                            ContextCompat.getColorStateList(view.context, R.color.card_label_learned)
                        // The listener is replaced on every learned or expired emission, so a
                        // click reports the latest status.
                        setOnClickListener {
                            presenter.onCardLabelClick(learnStatus)
                        }
                    }
                }
                LearnStatus.EXPIRED -> {
                    with(view.findViewById<TextView>(ViewIds.cardLabelTextView)) {
                        setText(R.string.card_label_expired)
                        backgroundTintList =
                            ContextCompat.getColorStateList(view.context, R.color.card_label_expired)
                        setOnClickListener {
                            presenter.onCardLabelClick(learnStatus)
                        }
                    }
                }
                else -> return@collect
            }
            with(view.findViewById<TextView>(ViewIds.cardLabelTextView)) {
                isEnabled = true
            }
        }
    }
}
