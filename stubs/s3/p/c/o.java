// Stands for kotlin.jvm.internal.PropertyReference1Impl under its minified name.
package s3.p.c;

import kotlin.jvm.internal.PropertyReference1Impl;

@SuppressWarnings("rawtypes")
public abstract class o extends PropertyReference1Impl implements s3.t.f {
    public o(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
