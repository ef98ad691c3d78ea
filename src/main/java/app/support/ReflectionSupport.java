package app.support;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReflectionSupport {
    private ReflectionSupport() {}

    /**
     * The reference to a read-only property, as Kotlin makes it for a delegated property.
     */
    public static KProperty propertyReference(Class<?> owner, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
