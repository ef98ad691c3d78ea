// Stands for kotlin.reflect.KMutableProperty1 under its minified name: a is getName. It is a real
// mutable property reference.
package s3.t;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public class h extends MutablePropertyReference1Impl {
    public h(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    public String a() {
        return getName();
    }
}
