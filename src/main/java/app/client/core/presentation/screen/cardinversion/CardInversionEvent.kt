/*
 * The four card-inversion choices that the screen sends its controller, one object per button.
 */
package app.client.core.presentation.screen.cardinversion

sealed class CardInversionEvent {
    object OffButtonClicked : CardInversionEvent()
    object OnButtonClicked : CardInversionEvent()
    object EveryOtherLapButtonClicked : CardInversionEvent()
    object RandomlyButtonClicked : CardInversionEvent()
}
