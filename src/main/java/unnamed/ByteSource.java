/*
 * Protobuf-lite style message with one int field. Its shared default instance is registered with
 * BaseMessage when the class loads, and builders are created from that instance. dynamicMethod
 * answers the framework's numbered requests.
 */
package unnamed;

public final class ByteSource extends
        BaseMessage<ByteSource, ByteSourceBuilder>
        implements MessageOrBuilder {
    public static final ByteSource DEFAULT_INSTANCE = new ByteSource();
    /**
     * Starts at 0 and is changed only through setSize.
     */
    public int size_;

    static {
        BaseMessage.registerDefaultInstance(
                ByteSource.class, DEFAULT_INSTANCE);
    }

    public final int getSize() {
        return size_;
    }

    /**
     * Writes straight into the given message, so it must be used on an instance that is not yet
     * shared.
     */
    public static void setSize(ByteSource message, int value) {
        message.size_ = value;
    }

    public static ByteSourceBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // The switch is on method minus one. Method 1 returns the initialized flag 1, 3 the
        // message info, 4 a new message, 5 a new builder and 6 the default instance. Method 2 and
        // any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[] {
                        "",
                };
                String info =
                        "";
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ByteSource();
            case 4:
                return new ByteSourceBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ByteSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ByteSource defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
