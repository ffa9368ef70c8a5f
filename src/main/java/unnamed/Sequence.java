package unnamed;

/**
 * A callable (function or property) that can be reflected on.
 */
public interface Sequence {
}
