/*
 * Keeps a model's property delegates by name, in the order they were put in. Each Property is a
 * plain box: get and set read and write its public value and ignore the owner and property passed
 * to them.
 */
package app.base;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

/**
 * A model whose properties are registered by name.
 */
public abstract class ObservableModel<T> {
    public final Map<String, Property<?>> delegates = new LinkedHashMap<>();

    public static final class Property<V> implements ReadWriteProperty<Object, V> {
        public V value;

        public Property(V value) {
            this.value = value;
        }

        @Override
        public V getValue(Object thisRef, KProperty<?> property) {
            return value;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, V value) {
            this.value = value;
        }
    }
}
