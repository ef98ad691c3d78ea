// Stands for kotlin.properties.ReadWriteProperty under its minified name: b is getValue.
package s3.q;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public interface a<T, V> extends ReadWriteProperty<T, V> {
    default V b(T thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }
}
