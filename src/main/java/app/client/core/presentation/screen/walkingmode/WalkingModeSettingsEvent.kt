package app.client.core.presentation.screen.walkingmode

import app.walkingmode.settings.KeyPressAction

/** The walking-mode settings screen's events. */
sealed class WalkingModeSettingsEvent {
    object HelpButtonClicked : WalkingModeSettingsEvent()

    /** [action] was chosen for the screen's selected key press. */
    class KeyPressActionSelected(val action: KeyPressAction) : WalkingModeSettingsEvent()
}
