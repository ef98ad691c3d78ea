// Stands for kotlin.jvm.internal.FunctionReferenceImpl under its minified name. Like s3.p.c.l, it
// keeps only the arity.
package s3.p.c;

public abstract class j extends l {
    public j(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity);
    }
}
