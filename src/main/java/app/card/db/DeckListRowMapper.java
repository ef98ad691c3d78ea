/*
 * Builds a DeckListDb from column values that are already decoded. Its stateless INSTANCE is the
 * mapper that DeckListQueriesImpl.selectAll hands to DeckListRowAdapter.
 */
package app.card.db;

import app.db.model.DeckListDb;
import java.util.Set;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeckListRowMapper extends Lambda<DeckListDb> implements Function4<Long, String, Integer, Set<Long>, DeckListDb> {
  public static final DeckListRowMapper INSTANCE = new DeckListRowMapper();

  public DeckListRowMapper() {
    super(4);
  }

  @Override
  public DeckListDb invoke(Long deckListId, String name, Integer color, Set<Long> deckIds) {
    // Only name and deckIds are null-checked here; id and color are passed on unchecked.
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(deckIds, "deckIds");
    return new DeckListDb(deckListId, name, color, deckIds);
  }
}
