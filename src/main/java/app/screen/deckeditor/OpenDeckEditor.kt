package app.screen.deckeditor

/** What the deck chooser is opened for. */
class DeckEditorScreenState(val action: Action) {
    enum class Action {
        ToMoveCardsInDeckEditor,
        ToCopyCardsInDeckEditor
    }
}

/** The command to open the deck chooser for [screenState]'s action. */
class OpenDeckEditor(val screenState: DeckEditorScreenState)
