package unnamed;

public final class SettingsMessageBuilder extends GeneratedBuilder<SettingsMessage, SettingsMessageBuilder> implements MessageAccessor {
    public SettingsMessageBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public final SettingsMessageBuilder setItem(ItemMessage itemMessage) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SettingsMessage.setItem((SettingsMessage) this.instance, itemMessage);
        return this;
    }

    public SettingsMessageBuilder(SettingsSwitchMapHolder switchMapHolder) {
        super(SettingsMessage.getDefaultInstance());
    }

    public final SettingsMessageBuilder setNumber(int number) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SettingsMessage.setNumber((SettingsMessage) this.instance, number);
        return this;
    }
}
