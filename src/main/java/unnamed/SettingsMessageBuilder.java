/*
 * Builds an ItemListMessage from its default instance, adding items and setting a status number,
 * with copy-on-write after a build.
 */
package unnamed;

public final class SettingsMessageBuilder extends GeneratedBuilder<ItemListMessage, SettingsMessageBuilder> implements MessageOrBuilder {
    public SettingsMessageBuilder() {
        super(ItemListMessage.getDefaultInstance());
    }

    /**
     * Despite its name, each call goes through addItem, so repeated calls add more items.
     */
    public final SettingsMessageBuilder setItem(ProtoStatusMessage itemMessage) {
        // Copying first keeps an already built message unchanged.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemListMessage.addItem(this.instance, itemMessage);
        return this;
    }

    public SettingsMessageBuilder(SwitchMapHolder switchMapHolder) {
        super(ItemListMessage.getDefaultInstance());
    }

    public final SettingsMessageBuilder setNumber(int number) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The number is stored as the message's status.
        ItemListMessage.setStatus(this.instance, number);
        return this;
    }
}
