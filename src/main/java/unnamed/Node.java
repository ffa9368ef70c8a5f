package unnamed;

/**
 * A node of the tree a TextParser builds from text.
 */
public interface Node {
}
