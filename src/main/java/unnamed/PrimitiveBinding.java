package unnamed;

/**
 * Wraps a {@link unnamed.PrimitiveSet} of backing primitives as a single primitive.
 *
 * @param <B> the backing primitive.
 * @param <P> the Primitive class.
 */
public interface PrimitiveBinding<B, P> {
  /** @return the class of the primitive this binding produces */
  Class<P> getPrimitiveClass();

  /** @return the class of the backing primitive */
  Class<B> getKeyClass();

  /** @return a primitive instance that wraps the PrimitiveSet */
  P wrap(final PrimitiveSet<B> primitiveSet);
}
