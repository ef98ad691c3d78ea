package app.client.core.presentation.screen.deckchooser

import android.view.View
import com.evverix.forgetmenot.presentation.screen.deckchooser.DeckChooserFragment
import unnamed.DeckChooserHeaderClickListener

/**
 * The header above a list of decks: its deck-list button and its sorting button open their menus.
 */
class HeaderProvider(@JvmField val fragment: DeckChooserFragment, header: View) {
    init {
        header.findViewById<View>(com.evverix.forgetmenot.R.id.deckListButton)
            .setOnClickListener(DeckChooserHeaderClickListener(0, this, header))
        header.findViewById<View>(com.evverix.forgetmenot.R.id.sortingButton)
            .setOnClickListener(DeckChooserHeaderClickListener(1, this, header))
    }
}
