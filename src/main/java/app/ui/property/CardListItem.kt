package app.ui.property

/** A card in a list: its id, the text it is listed by, and whether it is the current one. */
data class CardListItem(val id: Long, val text: String, val isSelected: Boolean)
