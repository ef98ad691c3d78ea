// Stands for kotlin.Pair under its minified name: g is first, h is second.
package s3;

public final class d<A, B> {
    public final A g;
    public final B h;

    public d(A first, B second) {
        g = first;
        h = second;
    }
}
