package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.zennono.settings.VolumeKeyPress;
import app.client.core.presentation.screen.walkingmode.WalkingModeSettingsEvent;
import com.evverix.forgetmenot.presentation.screen.walkingmodesettings.ZennoNoSettingsFragment;

/**
 * Click handler for the walking mode settings screen. One class serves every button, and the
 * button is chosen by the $id given at construction.
 */
public final class ZennoNoSettingsClickListener implements View.OnClickListener {
  // Selects which of the screen's click actions this instance performs.
  public final int $id;
  /**
   * Every case casts this to ZennoNoSettingsFragment, so any other object fails with
   * ClassCastException on click.
   */
  public final Object target;

  public ZennoNoSettingsClickListener(int id, Object object) {
    this.$id = id;
    this.target = object;
  }

  @Override
  public final void onClick(View view) {
    switch ($id) {
      // Any id outside 0 to 7 throws NullPointerException on click, because throwing null does so.
      default: throw null;
      case 0:
        ((ZennoNoSettingsFragment) target).requireActivity().onBackPressed();
        return;
      case 1:
        ExerciseEventHandlerBase exerciseEventHandlerBase =
            ((ZennoNoSettingsFragment) target).controller;
        // With no controller the help click is dropped silently.
        if (exerciseEventHandlerBase != null) {
          exerciseEventHandlerBase.dispatch(WalkingModeSettingsEvent.HelpButtonClicked.INSTANCE);
        }
        return;
      case 2:
        ZennoNoSettingsFragment zennoNoSettingsFragment =
            (ZennoNoSettingsFragment) target;
        // The field is set before onKeyPressSelected runs, so the fragment already holds the new
        // choice during that call. Cases 3 to 7 keep the same order.
        zennoNoSettingsFragment.selectedKeyPress = VolumeKeyPress.VOLUME_UP_SINGLE_PRESS;
        ZennoNoSettingsFragment.onKeyPressSelected(zennoNoSettingsFragment);
        return;
      case 3:
        ZennoNoSettingsFragment zennoNoSettingsFragment1 =
            (ZennoNoSettingsFragment) target;
        zennoNoSettingsFragment1.selectedKeyPress = VolumeKeyPress.VOLUME_UP_DOUBLE_PRESS;
        ZennoNoSettingsFragment.onKeyPressSelected(zennoNoSettingsFragment1);
        return;
      case 4:
        ZennoNoSettingsFragment zennoNoSettingsFragment2 =
            (ZennoNoSettingsFragment) target;
        zennoNoSettingsFragment2.selectedKeyPress = VolumeKeyPress.VOLUME_UP_LONG_PRESS;
        ZennoNoSettingsFragment.onKeyPressSelected(zennoNoSettingsFragment2);
        return;
      case 5:
        ZennoNoSettingsFragment zennoNoSettingsFragment3 =
            (ZennoNoSettingsFragment) target;
        zennoNoSettingsFragment3.selectedKeyPress =
            VolumeKeyPress.VOLUME_DOWN_SINGLE_PRESS;
        ZennoNoSettingsFragment.onKeyPressSelected(zennoNoSettingsFragment3);
        return;
      case 6:
        ZennoNoSettingsFragment zennoNoSettingsFragment4 =
            (ZennoNoSettingsFragment) target;
        zennoNoSettingsFragment4.selectedKeyPress =
            VolumeKeyPress.VOLUME_DOWN_DOUBLE_PRESS;
        ZennoNoSettingsFragment.onKeyPressSelected(zennoNoSettingsFragment4);
        return;
      case 7:
        ZennoNoSettingsFragment zennoNoSettingsFragment5 =
            (ZennoNoSettingsFragment) target;
        zennoNoSettingsFragment5.selectedKeyPress =
            VolumeKeyPress.VOLUME_DOWN_LONG_PRESS;
        ZennoNoSettingsFragment.onKeyPressSelected(zennoNoSettingsFragment5);
        return;
    }
  }
}
