package com.evverix.forgetmenot.presentation.screen.deckchooser

import android.widget.TextView
import app.ui.ids.screen.common.base.BaseFragment

/**
 * A screen that lists decks under a header: which deck list is shown, and how the decks are sorted.
 */
abstract class DeckChooserFragment : BaseFragment() {
    abstract fun showDeckListMenu(anchor: TextView)

    abstract fun showSortingMenu(anchor: TextView)
}
