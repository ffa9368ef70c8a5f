/*
 * Builder for DeviceMessage that starts from the default instance and changes it through
 * DeviceMessage's static setters.
 */
package unnamed;

public final class DeviceBuilder extends GeneratedBuilder<DeviceMessage, DeviceBuilder> implements MessageOrBuilder {
    public DeviceBuilder() {
        super(DeviceMessage.getDefaultInstance());
    }

    public final DeviceBuilder setIndex(int i) {
        // Once a build has happened, copyOnWrite runs and isBuilt is cleared before the instance
        // is changed.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        DeviceMessage.setIndex(this.instance, 0);
        return this;
    }

    public DeviceBuilder(EnumIndexMap accessor) {
        super(DeviceMessage.getDefaultInstance());
    }

    public final DeviceBuilder setPayload(DevicePayload payload) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        DeviceMessage.setPayload(this.instance, payload);
        return this;
    }
}
