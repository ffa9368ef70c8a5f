/*
 * Message type with a flags integer, a SettingsValue header and a byte payload, built on a
 * generated-message base class. A shared default instance is created and registered with
 * BaseMessage when the class loads. parseFrom and newBuilder both start from that instance.
 * dynamicMethod answers the base class's numbered requests, and the static setters write the
 * fields of a given instance directly.
 */
package unnamed;

public final class HeaderMessage extends BaseMessage<HeaderMessage, HeaderMessageBuilder>
        implements MessageOrBuilder {
    public static final HeaderMessage defaultInstance;
    public int flags_;
    public SettingsValue header_;
    public ByteInput payload_;

    static {
        HeaderMessage headerMessage = new HeaderMessage();
        defaultInstance = headerMessage;
        BaseMessage.registerDefaultInstance(HeaderMessage.class, headerMessage);
    }

    public HeaderMessage() {
        // The payload starts as ByteInput.EMPTY, so getPayload returns an empty input rather than
        // null for a message whose payload was never set.
        payload_ = ByteInput.EMPTY;
    }

    public static HeaderMessage parseFrom(ByteInput byteInput, ExtensionRegistry extensionRegistry) {
        return BaseMessage.parseFrom(defaultInstance, byteInput, extensionRegistry);
    }

    public static void setFlags(HeaderMessage headerMessage, int input) {
        headerMessage.flags_ = input;
    }

    public static void setHeader(HeaderMessage headerMessage, SettingsValue header) {
        // getClass() throws NullPointerException on a null header, rejecting it before the field
        // is written.
        header.getClass();
        headerMessage.header_ = header;
    }

    public static void setPayload(HeaderMessage headerMessage, ByteInput payload) {
        headerMessage.payload_ = payload;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one. Method 1 returns byte 1, 3 the message info, 4 a new
        // empty message, 5 a new builder and 6 the default instance; 2 and any other value return
        // null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return BaseMessage.newMessageInfo(HeaderMessage.defaultInstance,
                        "", new Object[]{"", "", ""});
            }
            case 3: {
                return new HeaderMessage();
            }
            case 4: {
                return new HeaderMessageBuilder(null);
            }
            case 5: {
                return HeaderMessage.defaultInstance;
            }
            default:
                return null;
        }
    }

    public static HeaderMessage getDefaultInstance() {
        return HeaderMessage.defaultInstance;
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final SettingsValue getHeader() {
        SettingsValue header = this.header_;
        // An unset header reads as SettingsValue's default instance instead of null.
        return header == null ? SettingsValue.getDefaultInstance() : header;
    }

    public final ByteInput getPayload() {
        return this.payload_;
    }

    public static HeaderMessageBuilder newBuilder() {
        return HeaderMessage.defaultInstance.createBuilder();
    }
}
