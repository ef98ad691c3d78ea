package app.client.android.flashcards.screen.listitem

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import com.evverix.forgetmenot.R
import unnamed.ListItemClickListener

/**
 * A row of the deck list: the deck's name and number of cards, and its three buttons (exercise,
 * settings, options), whose taps go to [controller].
 */
class ListItemView(context: Context) : LinearLayout(context) {
    lateinit var controller: ExerciseEventHandlerBase<ListItemEvent>

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.item_deck, this, true)
        findViewById<TextView>(R.id.firstButton).setOnClickListener(ListItemClickListener(0, this))
        findViewById<TextView>(R.id.secondButton).setOnClickListener(ListItemClickListener(1, this))
        findViewById<TextView>(R.id.thirdButton).setOnClickListener(ListItemClickListener(2, this))
    }

    /** For a row that is only chosen, not worked on. */
    fun hideButtons() {
        for (id in intArrayOf(R.id.firstButton, R.id.secondButton, R.id.thirdButton)) findViewById<TextView>(id).visibility = GONE
    }

    fun bind(name: String, cards: String) {
        findViewById<TextView>(R.id.deckNameTextView).text = name
        findViewById<TextView>(R.id.cardsTextView).text = cards
    }
}
