package unnamed;

import app.common.EventHandler;
import app.screen.editor.text.TextEvent;
import app.screen.editor.text.TextInputFragment;

/**
 * Text callback for TextInputFragment. id 0 reports FirstTextChanged and id 1 reports
 * SecondTextChanged, only when a handler exists. The argument must be a String, and other ids
 * throw NullPointerException.
 */
public final class TextChangeListener extends s3.p.c.l implements s3.p.b.l {
    public final int id;
    public final Object target;

    @Override
    public final Object C(Object o) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            String text = (String) o;
            EventHandler eventHandler = ((TextInputFragment) target).eventHandler;
            if (eventHandler != null) {
                eventHandler.send(new TextEvent.SecondTextChanged(text));
            }
            return s3.i.a;
        }
        String text = (String) o;
        EventHandler eventHandler = ((TextInputFragment) target).eventHandler;
        if (eventHandler != null) {
            eventHandler.send(new TextEvent.FirstTextChanged(text));
        }
        return s3.i.a;
    }

    public TextChangeListener(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
