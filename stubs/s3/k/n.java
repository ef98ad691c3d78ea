// Stands for kotlin.collections.EmptyList under its minified name: g is the empty list.
package s3.k;

import java.util.Collections;
import java.util.List;

public final class n {
    @SuppressWarnings("rawtypes")
    public static final List g = Collections.emptyList();

    private n() {
    }
}
