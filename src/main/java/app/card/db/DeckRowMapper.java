/*
 * Builds a DeckDb from decoded column values. Its stateless INSTANCE is the mapper that
 * DeckQueriesImpl.selectAll hands to DeckRowAdapter.
 */
package app.card.db;

import app.db.model.DeckDb;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeckRowMapper extends Lambda<DeckDb> implements Function6<Long, String, u.b.a.d, u.b.a.d, Long, Boolean, DeckDb> {
  public static final DeckRowMapper INSTANCE = new DeckRowMapper();

  public DeckRowMapper() {
    super(6);
  }

  @Override
  public DeckDb invoke(Long deckId, String name, u.b.a.d createdAt, u.b.a.d lastTestedAt,
      Long exercisePreferenceId, Boolean isPinned) {
    // Only name is null-checked: a null createdAt fails when its field is read, while lastTestedAt
    // may pass through as null.
    Intrinsics.checkNotNullParameter(name, "name");
    // createdAt is passed unwrapped
    return new DeckDb(deckId, name, createdAt.g, lastTestedAt, exercisePreferenceId, isPinned);
  }
}
