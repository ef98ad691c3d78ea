package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.ui.ids.ViewIds;
import app.client.core.presentation.screen.deckchooser.HeaderProvider;
import com.evverix.forgetmenot.presentation.screen.deckchooser.DeckChooserFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the deck chooser header. provider supplies the fragment, and header is the
 * view that holds the button the menu is shown for.
 */
public final class DeckChooserHeaderClickListener implements View.OnClickListener {
  // Selects which of the header's click actions this instance performs.
  public final int id;
  public final Object provider;
  public final Object header;

  public DeckChooserHeaderClickListener(int id, Object object, Object object1) {
    this.id = id;
    this.provider = object;
    this.header = object1;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      default: throw new NullPointerException();
      case 0:
        DeckChooserFragment deckChooserFragment = ((HeaderProvider) provider).fragment;
        // The button is looked up inside the header at click time, not when the listener is built.
        TextView textView =
            (TextView) ((View) header).findViewById(ViewIds.deckListButton);
        // Throws if the header has no view with that id, so no menu opens. Case 1 checks the
        // sorting button the same way.
        Intrinsics.checkNotNullExpressionValue(textView, "header.deckListButton");
        deckChooserFragment.showDeckListMenu(textView);
        return;
      case 1:
        DeckChooserFragment deckChooserFragment1 = ((HeaderProvider) provider).fragment;
        TextView textView1 =
            (TextView) ((View) header).findViewById(ViewIds.sortingButton);
        Intrinsics.checkNotNullExpressionValue(textView1, "header.sortingButton");
        deckChooserFragment1.showSortingMenu(textView1);
        return;
    }
  }
}
