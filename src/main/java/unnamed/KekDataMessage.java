/*
 * Protobuf-style message holding a KEK parameter block and an int version. A default instance is
 * built and registered with BaseMessage at class load, and parseFrom, the builder factory and
 * dynamicMethod all start from it. The static setters write fields directly on the given message.
 */
package unnamed;

public final class KekDataMessage extends BaseMessage<KekDataMessage, KekDataBuilder> implements MessageOrBuilder {
    public static final KekDataMessage DEFAULT_INSTANCE;
    public KekParams kek;

    public int getVersion() {
        return this.version;
    }
    public int version;
    static {
        KekDataMessage kekDataMessage = new KekDataMessage();
        DEFAULT_INSTANCE = kekDataMessage;
        BaseMessage.registerDefaultInstance(KekDataMessage.class, kekDataMessage);
    }

    public static KekDataMessage parseFrom(ByteInput input, ExtensionRegistry emptyInstance) {
        return BaseMessage.parseFrom(DEFAULT_INSTANCE, input, emptyInstance);
    }

    public static KekDataBuilder kekDataMessage() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final KekParams getKek() {
        KekParams kekParams = this.kek;
        // An unset kek reads as KekParams' default instance instead of null.
        if (kekParams == null) {
            return KekParams.getDefaultInstance();
        }
        return kekParams;
    }

    public static void setKek(KekDataMessage message, KekParams kekParams) {
        // getClass() throws NullPointerException for a null argument before the field changes.
        kekParams.getClass();
        message.kek = kekParams;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatch on i minus one: i=1 returns byte 1, 3 the message info, 4 a new message, 5 a
        // new builder, 6 the default instance, and any other value null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new KekDataBuilder(null);
                }
                return new KekDataMessage();
            }
            return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }

    public static void setVersion(KekDataMessage kekDataMessage, int i) {
        kekDataMessage.version = i;
    }

    public static KekDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
