package unnamed;

public final class DeviceBuilder extends GeneratedBuilder<DeviceMessage, DeviceBuilder> implements MessageOrBuilder {
    public DeviceBuilder() {
        super(DeviceMessage.getDefaultInstance());
    }

    public final DeviceBuilder setIndex(int i) {
        if (this.isBuilt) {
            copyMessage();
            this.isBuilt = false;
        }
        DeviceMessage.setIndex((DeviceMessage) this.message, 0);
        return this;
    }

    public DeviceBuilder(BuilderAccessor accessor) {
        super(DeviceMessage.getDefaultInstance());
    }

    public final DeviceBuilder setPayload(DevicePayload payload) {
        if (this.isBuilt) {
            copyMessage();
            this.isBuilt = false;
        }
        DeviceMessage.setPayload((DeviceMessage) this.message, payload);
        return this;
    }
}
