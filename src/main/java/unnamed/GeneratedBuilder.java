/*
 * Builds a lite message by editing a mutable instance created from the default instance. build
 * marks the builder as built and returns that same instance.
 */
package unnamed;

/** Builder of a lite message: changes a private instance, copied on the first change after build. */
public abstract class GeneratedBuilder<M extends BaseMessage<M, ?>, B>
        implements MessageOrBuilder {
    public final M defaultInstance;
    public M instance;
    public boolean isBuilt;

    @SuppressWarnings("unchecked")
    public GeneratedBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (M) defaultInstance.dynamicMethod(ProtoInit.NEW_MUTABLE_INSTANCE.ordinal() + 1, null, null);
    }

    @SuppressWarnings("unchecked")
    public void copyOnWrite() {
        // Copies the current fields into a fresh mutable instance and swaps it in. A message
        // returned by an earlier build then no longer changes with later edits.
        M copy = (M) defaultInstance.dynamicMethod(ProtoInit.NEW_MUTABLE_INSTANCE.ordinal() + 1, null, null);
        BaseMessage.copyFields(instance, copy);
        instance = copy;
    }

    public final M build() {
        isBuilt = true;
        return instance;
    }
}
