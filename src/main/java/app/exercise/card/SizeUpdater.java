/*
 * Runnable that stores a new card size on the fragment and calls onCardSizeChanged only when the
 * size actually differs from the stored one.
 */
package app.exercise.card;

import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

public final class SizeUpdater implements Runnable {
    public final ExerciseFragment owner;
    public final Size updatedSize;

    public SizeUpdater(ExerciseFragment owner, Size updatedSize) {
        this.owner = owner;
        this.updatedSize = updatedSize;
    }

    @Override
    public final void run() {
        // areEqual tolerates a null stored size; running twice with Size(300, 400) triggers the
        // callback only on the first run.
        if (!Intrinsics.areEqual(owner.cardSize, updatedSize)) {
            owner.cardSize = updatedSize;
            owner.onCardSizeChanged();
        }
    }
}
