// Stands for kotlin.jvm.functions.Function11 under its minified name: g is invoke.
package s3.p.b;

import kotlin.jvm.functions.Function11;

public interface c<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R>
        extends Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> {
    R g(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9, P10 p10, P11 p11);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9, P10 p10, P11 p11) {
        return g(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }
}
