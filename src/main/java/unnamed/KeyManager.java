package unnamed;

/** Manages keys of one type and makes primitives of class P from them. */
public interface KeyManager<P> {
}
