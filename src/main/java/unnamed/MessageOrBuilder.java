package unnamed;

/** Marks lite messages and their builders. */
public interface MessageOrBuilder {
}
