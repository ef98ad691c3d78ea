package app.search.observer

/** A row of the search results. */
data class FoundCardItem(
    val cardId: Long,
    val question: String,
    val answer: String,
    val isLearned: Boolean,
    val grade: Int,
    val isFavorite: Boolean,
    val isSelected: Boolean
)
