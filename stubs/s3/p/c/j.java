// Stands for kotlin.jvm.internal.FunctionReferenceImpl under its minified name. It keeps the
// reference's description only, for the same reason as s3.p.c.l.
package s3.p.c;

public abstract class j extends l {
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public j(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity);
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
