package unnamed;

/** Marks hybrid (public-key) encryption primitives. */
public interface EncryptPrimitive {
}
