/*
 * Message type holding a ProtoPolicy detail and two int fields, registered with BaseMessage as a
 * default instance when the class loads. Both defaultInstance and emptyInstance return that same
 * shared object, and builders and parsing start from it.
 */
package unnamed;

public final class SettingsMessage2
        extends BaseMessage<SettingsMessage2, SettingsBuilder3>
        implements MessageOrBuilder {

    public static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    public ProtoPolicy detail;
    public int limit;
    public int count;

    static {
        BaseMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static void setDetail(SettingsMessage2 message, ProtoPolicy value) {
        // getClass throws NullPointerException on null, so a null detail is rejected before the
        // field changes.
        value.getClass();
        message.detail = value;
    }

    // always stores 32, the argument is unused
    public static void setLimit(SettingsMessage2 message, int value) {
        message.limit = 32;
    }

    public final int getLimit() {
        return this.limit;
    }

    public static SettingsMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static SettingsMessage2 emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 parseFrom(ByteInput buffer, ExtensionRegistry registry) {
        return BaseMessage.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public final ProtoPolicy getDetail() {
        ProtoPolicy policy = this.detail;
        // An unset detail reads as the policy's default instance, so this getter never returns
        // null.
        return policy == null ? ProtoPolicy.getDefaultInstance() : policy;
    }

    @Override
    public final Object dynamicMethod(int what, Object arg1, Object arg2) {
        // Code minus one picks the result: 0 gives 1 as a byte, 2 the message info over three
        // field entries, 3 a new message, 4 a new builder and 5 the default instance. For example,
        // code 4 returns a new SettingsMessage2, and codes 2 or 7 return null.
        int action = what - 1;
        if (action == 0) {
            return (byte) 1;
        }
        if (action == 2) {
            Object[] fields = new Object[]{"", "", ""};
            return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        if (action == 3) {
            return new SettingsMessage2();
        }
        if (action == 4) {
            return new SettingsBuilder3(null);
        }
        if (action != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
