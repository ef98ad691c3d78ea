// Stands for kotlin.collections.CollectionsKt under its minified name.
package s3.k;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l {
    private l() {}

    public static <T> List<T> p(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
