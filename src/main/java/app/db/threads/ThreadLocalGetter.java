package app.db.threads;

import s3.p.c.l;

/**
 * Returns the calling thread's value of the wrapped ThreadLocal, or its initial value if none was
 * set.
 */
public final class ThreadLocalGetter extends l implements s3.p.b.a {
    public final ThreadLocal local;

    public ThreadLocalGetter(ThreadLocal local) {
        super(0);
        this.local = local;
    }

    @Override
    public final Object f() {
        return local.get();
    }
}
