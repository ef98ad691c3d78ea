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

    /** Saves and hands on the state after an event changed it; only the exercise controllers keep one. */
    public void publishState() {
    }

    /** Whether the controller holds up its screen while it handles an event. */
    public boolean isBlocking() {
        return false;
    }
}
