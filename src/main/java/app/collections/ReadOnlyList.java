package app.collections;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/**
 * A list that cannot be changed; a change makes a new one.
 */
public interface ReadOnlyList<T> extends ReadOnlyCollection<T>, List<T> {
    /**
     * A read-only copy of the elements, in their order.
     */
    static <T> ReadOnlyList<T> copyOf(Collection<? extends T> elements) {
        return new Copy<>(elements.toArray());
    }

    final class Copy<T> extends AbstractList<T> implements ReadOnlyList<T> {
        private final Object[] elements;

        Copy(Object[] elements) {
            this.elements = elements;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get(int index) {
            return (T) elements[index];
        }

        @Override
        public int size() {
            return elements.length;
        }
    }
}
