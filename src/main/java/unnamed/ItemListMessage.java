/*
 * Message holding an int status and a repeated list of ProtoStatusMessage items, built on
 * BaseMessage's default-instance pattern. One static default is registered at class load, parsing
 * and builders start from it, and static mutators edit a given instance in place.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends BaseMessage<ItemListMessage, SettingsMessageBuilder>
        implements MessageOrBuilder {
    public static final ItemListMessage defaultInstance = new ItemListMessage();
    public int status_;
    /**
     * Starts as the shared empty list, which is not modifiable; addItem swaps in a mutable copy on
     * the first add.
     */
    public ProtoList<ProtoStatusMessage> items_ = emptyList();

    static {
        BaseMessage.registerDefaultInstance(ItemListMessage.class, defaultInstance);
    }

    public static ItemListMessage parseFrom(byte[] bArr, ExtensionRegistry extensionRegistry) {
        return BaseMessage.parseFrom(defaultInstance, bArr, extensionRegistry);
    }

    public static SettingsMessageBuilder newBuilder() {
        return defaultInstance.createBuilder();
    }

    public final ProtoStatusMessage getItem(int i) {
        return this.items_.get(i);
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public final List<ProtoStatusMessage> getItemsList() {
        return this.items_;
    }


    public final int getStatus() {
        return this.status_;
    }

    public static ItemListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static void addItem(ItemListMessage itemListMessage, ProtoStatusMessage protoStatusMessage) {
        // Throws NullPointerException for a null item before the list is touched.
        protoStatusMessage.getClass();
        ProtoList<ProtoStatusMessage> items = itemListMessage.items_;
        // Copying keeps an unmodifiable list, such as the initial empty one, unchanged.
        if (!items.isModifiable()) {
            itemListMessage.items_ = BaseMessage.mutableCopy(items);
        }
        itemListMessage.items_.add(protoStatusMessage);
    }

    public static void setStatus(ItemListMessage itemListMessage, int i) {
        itemListMessage.status_ = i;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: 0 returns 1, 2 returns message info naming ProtoStatusMessage as
        // the item type, 3 a new instance, 4 a new builder and 5 the default instance; 1 and
        // anything else give null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return BaseMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", ProtoStatusMessage.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
