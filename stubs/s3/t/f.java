// Stands for kotlin.reflect.KProperty1 under its minified name.
package s3.t;

public interface f<T, V> extends kotlin.reflect.KProperty1<T, V> {
}
