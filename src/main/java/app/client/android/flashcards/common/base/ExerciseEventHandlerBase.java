package app.client.android.flashcards.common.base;

import app.common.EventHandler;

/**
 * The controller of a screen: it receives the screen's events and changes the screen's state.
 */
public abstract class ExerciseEventHandlerBase<E> implements EventHandler<E> {
    public void dispatch(E event) {
        onEvent(event);
    }

    @Override
    public void send(E event) {
        dispatch(event);
    }

    public abstract void onEvent(E event);
}
