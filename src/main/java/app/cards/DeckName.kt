package app.cards

/** Whether a typed deck name can be given to a deck. */
enum class DeckName {
    VALID,
    EMPTY,
    OCCUPIED
}
