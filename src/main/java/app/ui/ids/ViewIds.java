package app.ui.ids;

import com.evverix.forgetmenot.R;

/**
 * The view ids that the screens look up, as in R.
 */
public final class ViewIds {
    public static final int themeDescription = R.id.themeDescription;
    public static final int fullscreenSettingsDescription = R.id.fullscreenSettingsDescription;
    public static final int deckListButton = R.id.deckListButton;
    public static final int sortingButton = R.id.sortingButton;

    private ViewIds() {
    }
}
