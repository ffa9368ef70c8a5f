/*
 * Message type holding one PayrollRecord payload, registered with BaseMessage as a default
 * instance when the class loads. Builders and parsing start from that shared default, and
 * getPayload returns the record's default instance while the payload is unset.
 */
package unnamed;

public final class PayloadMessage2
        extends BaseMessage<PayloadMessage2, OptionBuilder2>
        implements MessageOrBuilder {
    public static final PayloadMessage2 DEFAULT_INSTANCE = new PayloadMessage2();
    public PayrollRecord payload;

    static {
        BaseMessage.registerDefaultInstance(PayloadMessage2.class, DEFAULT_INSTANCE);
    }

    public static void setPayload(PayloadMessage2 message, PayrollRecord value) {
        // getClass throws NullPointerException on null, so a null payload is rejected before the
        // field changes.
        value.getClass();
        message.payload = value;
    }

    public static PayloadMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OptionBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PayloadMessage2 parseFrom(ByteInput buffer, ExtensionRegistry registry) {
        return BaseMessage.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public final PayrollRecord getPayload() {
        PayrollRecord record = this.payload;
        return record == null ? PayrollRecord.getDefaultInstance() : record;
    }

    @Override
    public final Object dynamicMethod(int what, Object arg1, Object arg2) {
        // Dispatch subtracts one from the code: code 1 returns 1 as a byte, 3 the message info, 4
        // a new message, 5 a new builder and 6 the default instance. Any other code, such as 2,
        // returns null.
        int action = what - 1;
        if (action == 0) {
            return (byte) 1;
        }
        if (action == 2) {
            Object[] fields = new Object[]{""};
            return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        if (action == 3) {
            return new PayloadMessage2();
        }
        if (action == 4) {
            return new OptionBuilder2(null);
        }
        if (action != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
