/*
 * Immutable wrapper around one primitive, read through getPrimitive or the public field.
 */
package unnamed;

/** One primitive of a PrimitiveSet. */
public final class PrimitiveEntry<P> {
    public final P primitive;

    public PrimitiveEntry(P primitive) {
        this.primitive = primitive;
    }

    public final P getPrimitive() {
        return primitive;
    }
}
