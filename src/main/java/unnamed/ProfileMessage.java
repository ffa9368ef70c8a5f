/*
 * Message type with int type, size and status fields and a string name, registered with
 * BaseMessage as a default instance when the class loads. Its static setters write into a given
 * message, and the enum setters store each enum's number rather than the enum itself.
 */
package unnamed;

public final class ProfileMessage
        extends BaseMessage<ProfileMessage, RequestBuilder3>
        implements MessageOrBuilder {

    public static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    public int type;
    public int size;
    public int status;
    public String name;

    static {
        BaseMessage.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    public ProfileMessage() {
        // Starting name at the empty string means a new message never has a null name.
        this.name ="";
    }

    public static void setName(ProfileMessage message, String value) {
        // getClass throws NullPointerException on null, so a null name never reaches the field
        // through this setter.
        value.getClass();
        message.name = value;
    }

    public static void setStatus(ProfileMessage message, ProfileStatus value) {
        message.status = value.getNumber();
    }

    public static void setSize(ProfileMessage message, int value) {
        message.size = value;
    }

    public static void setType(ProfileMessage message, ProfileType value) {
        message.type = value.getNumber();
    }

    public final int getSize() {
        return this.size;
    }

    public static ProfileMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int what, Object arg1, Object arg2) {
        // Code minus one selects the result: 0 gives 1 as a byte, 2 the message info over four
        // field entries, 3 a new message, 4 a new builder and 5 the default instance, while other
        // codes give null. For example, code 4 becomes action 3 and returns a new ProfileMessage.
        int action = what - 1;
        if (action == 0) {
            return (byte) 1;
        }
        if (action == 2) {
            Object[] fields = new Object[]{"", "", "", ""};
            return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        if (action == 3) {
            return new ProfileMessage();
        }
        if (action == 4) {
            return new RequestBuilder3(null);
        }
        if (action != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
