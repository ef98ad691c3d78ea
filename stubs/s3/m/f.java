// Stands for kotlin.coroutines.CoroutineContext under its minified name; it holds the real one.
package s3.m;

import kotlin.coroutines.CoroutineContext;

public final class f {
    public final CoroutineContext context;

    public f(CoroutineContext context) {
        this.context = context;
    }
}
