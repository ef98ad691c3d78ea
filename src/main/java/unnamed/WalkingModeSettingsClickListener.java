/*
 * Routes each tap on the walking-mode settings screen by the id given at construction. Id 0 runs
 * the activity's Back handling and id 1 sends the help event to the controller. Ids 2 to 7 each
 * store one of the six volume key presses on the fragment as the selected one, then call
 * onKeyPressSelected with that fragment.
 */
package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.walkingmode.settings.VolumeKeyPress;
import app.client.core.presentation.screen.walkingmode.WalkingModeSettingsEvent;

import com.evverix.forgetmenot.presentation.screen.walkingmodesettings.WalkingModeSettingsFragment;

/**
 * Click handler for the walking mode settings screen. One class serves every button, and the
 * button is chosen by the id given at construction.
 */
public final class WalkingModeSettingsClickListener implements View.OnClickListener {
  // Selects which of the screen's click actions this instance performs.
  public final int id;
  /**
   * Cast to WalkingModeSettingsFragment in every case, so it must be one; another type throws
   * ClassCastException on click.
   */
  public final Object target;

  public WalkingModeSettingsClickListener(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      // Any id outside 0 to 7 throws NullPointerException on click.
      default: throw new NullPointerException();
      // Runs the activity's own Back handling, as a press of the Back key would.
      case 0:
        ((WalkingModeSettingsFragment) target).requireActivity().onBackPressed();
        return;
      case 1:
        ExerciseEventHandlerBase controller =
            ((WalkingModeSettingsFragment) target).controller;
        // Nothing is sent while the fragment has no controller.
        if (controller != null) {
          controller.dispatch(WalkingModeSettingsEvent.HelpButtonClicked.INSTANCE);
        }
        return;
      // Ids 2 to 4 are the up key's single, double and long presses; 5 to 7 are the same three for
      // the down key.
      case 2:
        WalkingModeSettingsFragment upSinglePressFragment =
            (WalkingModeSettingsFragment) target;
        // The press is set first, so the fragment already holds the new choice when
        // onKeyPressSelected is called.
        upSinglePressFragment.selectedKeyPress = VolumeKeyPress.VOLUME_UP_SINGLE_PRESS;
        WalkingModeSettingsFragment.onKeyPressSelected(upSinglePressFragment);
        return;
      case 3:
        WalkingModeSettingsFragment upDoublePressFragment =
            (WalkingModeSettingsFragment) target;
        upDoublePressFragment.selectedKeyPress = VolumeKeyPress.VOLUME_UP_DOUBLE_PRESS;
        WalkingModeSettingsFragment.onKeyPressSelected(upDoublePressFragment);
        return;
      case 4:
        WalkingModeSettingsFragment upLongPressFragment =
            (WalkingModeSettingsFragment) target;
        upLongPressFragment.selectedKeyPress = VolumeKeyPress.VOLUME_UP_LONG_PRESS;
        WalkingModeSettingsFragment.onKeyPressSelected(upLongPressFragment);
        return;
      case 5:
        WalkingModeSettingsFragment downSinglePressFragment =
            (WalkingModeSettingsFragment) target;
        downSinglePressFragment.selectedKeyPress =
            VolumeKeyPress.VOLUME_DOWN_SINGLE_PRESS;
        WalkingModeSettingsFragment.onKeyPressSelected(downSinglePressFragment);
        return;
      case 6:
        WalkingModeSettingsFragment downDoublePressFragment =
            (WalkingModeSettingsFragment) target;
        downDoublePressFragment.selectedKeyPress =
            VolumeKeyPress.VOLUME_DOWN_DOUBLE_PRESS;
        WalkingModeSettingsFragment.onKeyPressSelected(downDoublePressFragment);
        return;
      // Id 7, the last valid one, is the down key's long press, whose default walking-mode action
      // is NO_ACTION.
      case 7:
        WalkingModeSettingsFragment downLongPressFragment =
            (WalkingModeSettingsFragment) target;
        downLongPressFragment.selectedKeyPress =
            VolumeKeyPress.VOLUME_DOWN_LONG_PRESS;
        WalkingModeSettingsFragment.onKeyPressSelected(downLongPressFragment);
        return;
    }
  }
}
