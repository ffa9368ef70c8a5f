/*
 * Message holding a payload list, settings, profile and size, each set through a static setter.
 * The static block registers DEFAULT_INSTANCE, which already exists because its field initializer
 * runs first. dynamicMethod answers the runtime's generic requests for a new instance, a builder
 * or the default.
 */
package unnamed;

/** A profile entry: payload, settings, profile and size. */
public final class ProfileEntryMessage extends BaseMessage<ProfileEntryMessage, ProfileEntryMessageBuilder> implements MessageOrBuilder {
    public static final ProfileEntryMessage DEFAULT_INSTANCE = new ProfileEntryMessage();
    public ItemListMessage payload;
    public SettingsMessage2 settings;
    public ProfileMessage profile;
    public int size;

    static {
        BaseMessage.registerDefaultInstance(ProfileEntryMessage.class, DEFAULT_INSTANCE);
    }

    public static ProfileEntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(ProfileEntryMessage message, ItemListMessage value) {
        message.payload = value;
    }

    public static void setSettings(ProfileEntryMessage message, SettingsMessage2 value) {
        message.settings = value;
    }

    public static void setProfile(ProfileEntryMessage message, ProfileMessage value) {
        message.profile = value;
    }

    public static void setSize(ProfileEntryMessage message, int value) {
        message.size = value;
    }

    public static ProfileEntryMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based, so method 4 maps to values()[3], NEW_MUTABLE_INSTANCE; operations
        // other than the three listed return null, and numbers outside 1 to 7 throw.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileEntryMessage();
            case NEW_BUILDER:
                return new ProfileEntryMessageBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
