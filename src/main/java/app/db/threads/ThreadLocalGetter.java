/*
 * Function object that, on each invoke, returns the calling thread's current value of the wrapped
 * ThreadLocal, or null if that thread has none.
 */
package app.db.threads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThreadLocalGetter extends Lambda implements Function0 {
    public final ThreadLocal local;

    public ThreadLocalGetter(ThreadLocal local) {
        super(0);
        this.local = local;
    }

    @Override
    public final Object invoke() {
        return local.get();
    }
}
