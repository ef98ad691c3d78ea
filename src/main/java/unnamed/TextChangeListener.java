/*
 * Text callback for a TextInputFragment: invoke takes the new text and sends it to the fragment's
 * event handler, as FirstTextChanged for id 0 or SecondTextChanged for id 1, and skips the send
 * when no handler is set. It always returns Unit, and any other id throws NullPointerException.
 */
package unnamed;

import app.common.EventHandler;
import app.screen.editor.text.TextEvent;
import app.screen.editor.text.TextInputFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextChangeListener extends Lambda implements Function1 {
    public final int id;
    public final Object target;

    @Override
    public final Object invoke(Object argument) {
        if (id != 0) {
            if (id != 1) {
                throw new NullPointerException();
            }
            // The argument must be a String or null; any other type throws ClassCastException.
            String text = (String) argument;
            EventHandler eventHandler = ((TextInputFragment) target).eventHandler;
            if (eventHandler != null) {
                eventHandler.send(new TextEvent.SecondTextChanged(text));
            }
            return Unit.INSTANCE;
        }
        String text = (String) argument;
        EventHandler eventHandler = ((TextInputFragment) target).eventHandler;
        if (eventHandler != null) {
            eventHandler.send(new TextEvent.FirstTextChanged(text));
        }
        return Unit.INSTANCE;
    }

    public TextChangeListener(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
