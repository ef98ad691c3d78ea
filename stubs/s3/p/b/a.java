// Stands for kotlin.jvm.functions.Function0 under its minified name: f is invoke.
package s3.p.b;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R f();

    @Override
    default R invoke() {
        return f();
    }
}
