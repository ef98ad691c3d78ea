/*
 * Models a named, colored tag linked to a set of deck ids, stored as an Entity with three
 * delegated values. As in ExerciseCardModel, each value sits in an Entity.Property bound to the
 * KProperty at a fixed index of delegatedProperties, and the getters and setters reach it through
 * that index. The tag id plays the role of the entity's card id: getCardId() returns it, and the
 * explicitly built delegates receive it.
 */
package app.cards;

import app.model.Copyable;
import app.model.Entity;
import app.support.ReflectionSupport;
import java.util.Set;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class Tag extends Entity<Tag> {
    public static final KProperty[] delegatedProperties;
    public final long tagId;
    public final ReadWriteProperty name;
    public final ReadWriteProperty color;
    public final ReadWriteProperty deckIds;

    static {
        // Indices are 0 name, 1 color and 2 deckIds; the getters, setters and bind calls rely on
        // this order.
        delegatedProperties = new KProperty[]{ReflectionSupport.propertyReference(Tag.class, "name", "getName()Ljava/lang/String;", 0), ReflectionSupport.propertyReference(Tag.class, "color", "getColor()I", 0), ReflectionSupport.propertyReference(Tag.class, "deckIds", "getDeckIds()Ljava/util/Set;", 0)};
    }

    public Tag(long tagId, String name, int color, Set<Long> deckIds) {
        // Assigned before the delegates because getCardId() returns tagId; read any earlier, it
        // would pass 0.
        this.tagId = tagId;
        Entity.Property nameProperty = new Entity.Property<>(getCardId(), name, this.changes);
        nameProperty.bind(this, delegatedProperties[0]);
        this.name = nameProperty;
        Entity.Property colorProperty = property(color);
        colorProperty.bind(this, delegatedProperties[1]);
        this.color = colorProperty;
        Entity.Property deckIdsProperty = new Entity.Property<>(getCardId(), deckIds, this.changes);
        deckIdsProperty.bind(this, delegatedProperties[2]);
        this.deckIds = deckIdsProperty;
    }

    @Override
    public Copyable copy() {
        // Passes the Set returned by getDeckIds() straight to the new Tag; the copy gets new
        // delegates of its own.
        return new Tag(this.tagId, getName(), getColor(), getDeckIds());
    }

    @Override
    public long getCardId() {
        return this.tagId;
    }

    public final int getColor() {
        return ((Number) this.color.getValue(this, delegatedProperties[1])).intValue();
    }

    public final Set<Long> getDeckIds() {
        // The delegate returns an untyped value, so it is cast to a raw Set and returned as
        // Set<Long> unchecked.
        return (Set) this.deckIds.getValue(this, delegatedProperties[2]);
    }

    public final String getName() {
        return (String) this.name.getValue(this, delegatedProperties[0]);
    }

    public final void setName(String name) {
        this.name.setValue(this, delegatedProperties[0], name);
    }

    public final void setColor(int color) {
        this.color.setValue(this, delegatedProperties[1], color);
    }

    public final void setDeckIds(Set<Long> set) {
        this.deckIds.setValue(this, delegatedProperties[2], set);
    }
}
