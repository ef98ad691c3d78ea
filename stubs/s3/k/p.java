// Stands for kotlin.collections.EmptySet under its minified name: g is the empty set.
package s3.k;

import java.util.Collections;
import java.util.Set;

public final class p {
    @SuppressWarnings("rawtypes")
    public static final Set g = Collections.emptySet();

    private p() {
    }
}
