/*
 * Field-less message type with a registered default instance. dynamicMethod creates instances and
 * returns the default, but it has no builder case, so a NEW_BUILDER request gets null.
 */
package unnamed;

/** Parameters of a key-encryption key. */
public final class KekParams extends BaseMessage<KekParams, Object> implements MessageOrBuilder {
    public static final KekParams DEFAULT_INSTANCE = new KekParams();

    static {
        BaseMessage.registerDefaultInstance(KekParams.class, DEFAULT_INSTANCE);
    }

    public static KekParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method n selects ProtoInit.values()[n - 1].
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new KekParams();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
