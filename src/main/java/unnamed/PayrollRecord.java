/*
 * Message type with two nested messages and a status number, following the default-instance and
 * builder pattern of its base class. Getters substitute defaults for unset parts, the static
 * setters write fields directly, and dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class PayrollRecord extends BaseMessage<PayrollRecord, RequestBuilder> implements MessageOrBuilder {
    public static final PayrollRecord DEFAULT_INSTANCE = new PayrollRecord();
    public StatusMessage primaryInfo;
    public RequestProto secondaryInfo;
    public int statusCode;

    static {
        BaseMessage.registerDefaultInstance(PayrollRecord.class, DEFAULT_INSTANCE);
    }

    public final StatusMessage getPrimaryInfo() {
        // An unset primary part reads as StatusMessage's default instance, never null.
        StatusMessage statusMessage = this.primaryInfo;
        if (statusMessage == null) {
            return StatusMessage.getDefaultInstance();
        }
        return statusMessage;
    }

    public final RequestProto getSecondaryInfo() {
        RequestProto session = this.secondaryInfo;
        return session == null ? RequestProto.getDefaultInstance() : session;
    }

    public final SourceProto getStatus() {
        // Stored numbers without a SourceProto constant read back as UNRECOGNIZED instead of null.
        SourceProto code = SourceProto.forNumber(this.statusCode);
        return code == null ? SourceProto.UNRECOGNIZED : code;
    }

    public static void setPrimaryInfo(PayrollRecord payrollRecord, StatusMessage statusMessage) {
        // getClass() throws NullPointerException on a null argument before the field is written.
        statusMessage.getClass();
        payrollRecord.primaryInfo = statusMessage;
    }

    public static void setSecondaryInfo(PayrollRecord payrollRecord, RequestProto requestProto) {
        requestProto.getClass();
        payrollRecord.secondaryInfo = requestProto;
    }

    public static void setStatus(PayrollRecord payrollRecord, SourceProto status) {
        // Only the number is kept, so getStatus rebuilds the constant from it.
        payrollRecord.statusCode = status.getNumber();
    }

    public static RequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Requests are numbered from 1: i=1 returns byte 1, i=4 a new empty record, i=5 a fresh
        // builder, i=6 the shared default; any other number gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PayrollRecord();
            case 4:
                return new RequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PayrollRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PayrollRecord getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
