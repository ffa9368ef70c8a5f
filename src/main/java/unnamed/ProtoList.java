/*
 * ArrayList for repeated fields with a modifiable flag fixed at construction; EMPTY is built with
 * false.
 */
package unnamed;

import java.util.ArrayList;

/** A repeated field's list; the shared empty list is not modifiable and is copied before a change. */
public final class ProtoList<E> extends ArrayList<E> {
    public static final ProtoList<Object> EMPTY = new ProtoList<>(false);
    public final boolean modifiable;

    public ProtoList(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public final boolean isModifiable() {
        return modifiable;
    }

    @SuppressWarnings("unchecked")
    final <T> ProtoList<T> cast() {
        return (ProtoList<T>) this;
    }
}
