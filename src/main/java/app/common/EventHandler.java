package app.common;

/**
 * Where a screen sends its events; {@link app.client.android.flashcards.common.base.ExerciseEventHandlerBase}
 * is the one implementation.
 */
public interface EventHandler<E> {
    void send(E event);
}
