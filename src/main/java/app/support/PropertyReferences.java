package app.support;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PropertyReferences {
    private PropertyReferences() {}

    /**
     * The reference to a mutable property, as Kotlin makes it for a delegated property.
     */
    public static MutablePropertyReference1Impl mutablePropertyReference(Class<?> owner, String name, String signature, int flags) {
        return new MutablePropertyReference1Impl(owner, name, signature, flags);
    }
}
