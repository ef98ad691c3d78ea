// Stands for kotlin.Lazy under its minified name.
package s3;

public interface b<T> extends kotlin.Lazy<T> {}
