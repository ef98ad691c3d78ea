/*
 * The one event of the modify-interval screen: its OK button was clicked.
 */
package app.client.core.presentation.screen.intervals.modifyinterval

sealed class ModifyIntervalEvent {
    object OkButtonClicked : ModifyIntervalEvent()
}
