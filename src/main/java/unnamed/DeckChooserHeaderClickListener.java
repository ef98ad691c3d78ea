/*
 * Shows either the deck list menu or the sorting menu of a DeckChooserFragment, anchored at a
 * button inside a header view. The fragment comes from the HeaderProvider passed as provider, and
 * the button is looked up by view id in header. id 0 picks the deck list menu and 1 the sorting
 * menu, and any other id throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.ui.ids.ViewIds;
import app.client.core.presentation.screen.deckchooser.HeaderProvider;
import com.evverix.forgetmenot.presentation.screen.deckchooser.DeckChooserFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeckChooserHeaderClickListener implements View.OnClickListener {
  // Selects which of the header's click actions this instance performs.
  public final int id;
  public final Object provider;
  public final Object header;

  public DeckChooserHeaderClickListener(int id, Object provider, Object header) {
    this.id = id;
    this.provider = provider;
    this.header = header;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      default: throw new NullPointerException();
      case 0:
        DeckChooserFragment deckListMenuFragment = ((HeaderProvider) provider).fragment;
        TextView deckListButton =
            ((View) header).findViewById(ViewIds.deckListButton);
        // Throws if the header has no such button, so a menu is never shown without an anchor
        // view.
        Intrinsics.checkNotNullExpressionValue(deckListButton, "header.deckListButton");
        deckListMenuFragment.showDeckListMenu(deckListButton);
        return;
      case 1:
        DeckChooserFragment sortingMenuFragment = ((HeaderProvider) provider).fragment;
        TextView sortingButton =
            ((View) header).findViewById(ViewIds.sortingButton);
        Intrinsics.checkNotNullExpressionValue(sortingButton, "header.sortingButton");
        sortingMenuFragment.showSortingMenu(sortingButton);
        return;
    }
  }
}
