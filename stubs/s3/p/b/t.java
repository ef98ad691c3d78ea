// Stands for kotlin.jvm.functions.Function6 under its minified name: r is invoke.
package s3.p.b;

import kotlin.jvm.functions.Function6;

public interface t<P1, P2, P3, P4, P5, P6, R> extends Function6<P1, P2, P3, P4, P5, P6, R> {
    R r(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6) {
        return r(p1, p2, p3, p4, p5, p6);
    }
}
