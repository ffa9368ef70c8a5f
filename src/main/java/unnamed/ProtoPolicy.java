/*
 * Message type holding a kind number and an int value, with the same default-instance, builder and
 * dynamicMethod dispatch as PayrollRecord. getKind turns the stored number back into a KeyProto2
 * constant, while getValue returns the int as stored.
 */
package unnamed;

public final class ProtoPolicy extends BaseMessage<ProtoPolicy, SettingsBuilder> implements MessageOrBuilder {
    public static final ProtoPolicy DEFAULT_INSTANCE = new ProtoPolicy();
    public int kind;
    public int value;

    static {
        BaseMessage.registerDefaultInstance(ProtoPolicy.class, DEFAULT_INSTANCE);
    }

    public final KeyProto2 getKind() {
        KeyProto2 result;
        // Unknown kind numbers read back as UNRECOGNIZED rather than null.
        KeyProto2 found = KeyProto2.forNumber(this.kind);
        if (found == null) {
            result = KeyProto2.UNRECOGNIZED;
        } else {
            result = found;
        }
        return result;
    }

    public static void setKind(ProtoPolicy protoPolicy, KeyProto2 kind) {
        // Stores the enum's number, so a null kind throws NullPointerException.
        protoPolicy.kind = kind.getNumber();
    }

    public static void setValue(ProtoPolicy protoPolicy, int i) {
        protoPolicy.value = i;
    }

    public static SettingsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Shifted by one as in PayrollRecord: i=1 gives byte 1, i=3 builds the message info, i=4 a
        // new policy, i=6 the shared default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoPolicy();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoPolicy getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return this.value;
    }
}
