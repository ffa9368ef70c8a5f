/*
 * Builds a HeaderMessage starting from its default instance. Each setter writes one field into the
 * builder's instance and returns the builder for chaining.
 */
package unnamed;

public final class HeaderMessageBuilder extends GeneratedBuilder<HeaderMessage, HeaderMessageBuilder> implements MessageOrBuilder {
    public HeaderMessageBuilder() {
        super(HeaderMessage.getDefaultInstance());
    }

    /**
     * Starts from the same default instance as the no-argument constructor.
     */
    public HeaderMessageBuilder(IndexMapC switchMapHolder) {
        super(HeaderMessage.getDefaultInstance());
    }

    public final HeaderMessageBuilder setValue(SettingsValue settingsValue) {
        // After a build, the instance is copied before writing so the built message keeps its
        // values. The flag is then cleared so later setters skip the copy.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        HeaderMessage.setHeader(this.instance, settingsValue);
        return this;
    }

    public final HeaderMessageBuilder setPayload(ByteInput byteData) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        HeaderMessage.setPayload(this.instance, byteData);
        return this;
    }

    public final HeaderMessageBuilder setFlag(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        HeaderMessage.setFlags(this.instance, i);
        return this;
    }
}
