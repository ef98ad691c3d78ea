package app.support;

public final class PropertyReferences {
    private PropertyReferences() {}

    /**
     * The reference to a mutable property, as Kotlin makes it for a delegated property.
     */
    public static s3.t.h mutablePropertyReference(Class<?> owner, String name, String signature, int flags) {
        return new s3.t.h(owner, name, signature, flags);
    }
}
