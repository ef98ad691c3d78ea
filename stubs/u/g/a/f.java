// Stands for com.squareup.sqldelight.Transacter under its minified name.
package u.g.a;

public interface f extends com.squareup.sqldelight.Transacter {}
