// Stands for kotlinx.coroutines.CoroutineScope under its minified name.
package k3.a;

import kotlinx.coroutines.CoroutineScope;

public interface d0 extends CoroutineScope {}
