package app.collections;

import java.util.Collection;

/**
 * A collection that cannot be changed; a change makes a new one.
 */
public interface ReadOnlyCollection<T> extends Collection<T> {}
