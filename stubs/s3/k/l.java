// Stands for kotlin.collections.CollectionsKt under its minified name.
package s3.k;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class l {
    private l() {}

    /** random */
    public static <T> T r(Collection<? extends T> collection, s3.r.c random) {
        return CollectionsKt.random(collection, random.random);
    }

    /** toMutableList */
    public static <T> List<T> C(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** toSet */
    public static <T> Set<T> D(Iterable<? extends T> elements) {
        return CollectionsKt.toSet(elements);
    }

    /** dropLast */
    public static <T> List<T> d(List<? extends T> list, int count) {
        return CollectionsKt.dropLast(list, count);
    }

    /** first */
    public static <T> T f(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** getOrNull */
    public static <T> T h(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** last */
    public static <T> T m(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** plus */
    public static <T> List<T> p(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** plus */
    public static <T> List<T> q(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }
}
