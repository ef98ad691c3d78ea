package app.model;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * An object that is kept in the database. Each change of one of its properties is told to the
 * listener of its changes, once the app's state has set one.
 */
public abstract class Entity<T> implements Copyable {
    private static final AtomicLong lastId = new AtomicLong();

    public final Changes changes = new Changes();

    /**
     * A new id, larger than every id given before: it counts on from the current time.
     */
    public static long newId() {
        return lastId.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }

    public abstract long getCardId();

    @Override
    public abstract Copyable copy();

    public final Property<Object> property(Object value) {
        return new Property<>(getCardId(), value, changes);
    }

    public interface Listener {
        void changed(Entity<?> entity, String property, Object oldValue, Object newValue);
    }

    /**
     * Where an entity's properties send their changes.
     */
    public static final class Changes {
        public Listener listener;
    }

    /**
     * A property of an entity: bound to its owner and name, it reports every new value.
     */
    public static final class Property<V> implements ReadWriteProperty<Object, V> {
        public final long entityId;
        public final Changes changes;
        public V value;
        public Entity<?> owner;
        public String name;

        public Property(long entityId, V value, Changes changes) {
            this.entityId = entityId;
            this.value = value;
            this.changes = changes;
        }

        public void bind(Object owner, KProperty<?> property) {
            this.owner = (Entity<?>) owner;
            this.name = property.getName();
        }

        @Override
        public V getValue(Object thisRef, KProperty<?> property) {
            return value;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, V value) {
            V oldValue = this.value;
            this.value = value;
            if (changes.listener != null && !Objects.equals(oldValue, value)) {
                changes.listener.changed(owner, name, oldValue, value);
            }
        }
    }
}
