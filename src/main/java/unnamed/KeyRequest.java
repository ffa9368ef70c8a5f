/*
 * Key data message holding a name string, raw bytes and a key material number, with a registered
 * default instance and static setters that assign fields directly.
 */
package unnamed;

/** Key data: type URL, key bytes and key material type. */
public final class KeyRequest extends BaseMessage<KeyRequest, RequestBuilder2> implements MessageOrBuilder {
    public static final KeyRequest DEFAULT_INSTANCE = new KeyRequest();
    /**
     * Name and data default to "" and ByteInput.EMPTY rather than null, so a fresh message has no
     * null name or data.
     */
    public String name = "";
    public ByteInput data = ByteInput.EMPTY;
    public int value;

    static {
        BaseMessage.registerDefaultInstance(KeyRequest.class, DEFAULT_INSTANCE);
    }

    public static KeyRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(KeyRequest message, String value) {
        message.name = value;
    }

    public static void setData(KeyRequest message, ByteInput value) {
        message.data = value;
    }

    public static void setValue(KeyRequest message, KeyMaterialType value) {
        // Only the enum's number is stored: REMOTE becomes 4 and UNRECOGNIZED becomes -1.
        // KeyMaterialType.forNumber turns 4 back into REMOTE but turns -1 into null.
        message.value = value.getNumber();
    }

    public static KeyRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyRequest();
            case NEW_BUILDER:
                return new RequestBuilder2();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
