// Stands for kotlin.jvm.functions.Function1 under its minified name: C is invoke.
package s3.p.b;

import kotlin.jvm.functions.Function1;

public interface l<P, R> extends Function1<P, R> {
    R C(P p);

    @Override
    default R invoke(P p) {
        return C(p);
    }
}
