// Stands for kotlin.jvm.internal.Lambda under its minified name. It keeps only the arity: a
// subclass of the real Lambda could not also implement a typed function interface in Java.
package s3.p.c;

public abstract class l {
    public final int arity;

    public l(int arity) {
        this.arity = arity;
    }
}
