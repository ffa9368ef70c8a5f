/*
 * Message with an int status and a ByteInput data field, following BaseMessage's default-instance
 * pattern. A shared default registered at class load seeds parsing and builders, and static
 * setters write into a given instance.
 */
package unnamed;

public final class StatusDataMessage extends BaseMessage<StatusDataMessage, PayloadBuilderB>
        implements MessageOrBuilder {
    public static final StatusDataMessage defaultInstance = new StatusDataMessage();
    public int status_;
    /**
     * Defaults to ByteInput.EMPTY, so getData returns a value before anything is set.
     */
    public ByteInput data_ = ByteInput.EMPTY;

    static {
        BaseMessage.registerDefaultInstance(StatusDataMessage.class, defaultInstance);
    }

    public static StatusDataMessage parseFrom(ByteInput byteInput, ExtensionRegistry extensionRegistry) {
        return BaseMessage.parseFrom(defaultInstance, byteInput, extensionRegistry);
    }

    public static PayloadBuilderB newBuilder() {
        return defaultInstance.createBuilder();
    }

    public final ByteInput getData() {
        return this.data_;
    }

    public final int getStatus() {
        return this.status_;
    }

    public static StatusDataMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * There is no null check or copy; the given ByteInput is stored as passed.
     */
    public static void setData(StatusDataMessage statusDataMessage, ByteInput byteInput) {
        statusDataMessage.data_ = byteInput;
    }

    public static void setStatus(StatusDataMessage statusDataMessage, int i) {
        statusDataMessage.status_ = i;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: 0 returns 1, 2 returns message info built from a two-entry array, 3
        // a new instance, 4 a new builder and 5 the default; 1 and all other values return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return BaseMessage.newMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new StatusDataMessage();
            case 4:
                return new PayloadBuilderB(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
