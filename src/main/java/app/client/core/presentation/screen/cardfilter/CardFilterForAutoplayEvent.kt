package app.client.core.presentation.screen.cardfilter

/** What the autoplay card filter screen tells its controller. */
sealed class CardFilterForAutoplayEvent {
    object StartButtonClicked : CardFilterForAutoplayEvent()
}
