/*
 * Declares a message type with no fields. It registers its shared default instance when the class
 * loads, and answers the generic dynamicMethod calls with a new message, a new SchemaBuilder or
 * that default.
 */
package unnamed;

/** A schema message. */
public final class SchemaMessage extends BaseMessage<SchemaMessage, SchemaBuilder> implements MessageOrBuilder {
    public static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();

    static {
        BaseMessage.registerDefaultInstance(SchemaMessage.class, DEFAULT_INSTANCE);
    }

    public static SchemaMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The number is one-based, so method n picks ProtoInit.values()[n - 1]; operations not
        // listed return null.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new SchemaMessage();
            case NEW_BUILDER:
                return new SchemaBuilder(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
