/*
 * Builds a ValueMessage starting from its default instance. Each setter writes one value and
 * returns the builder for chaining.
 */
package unnamed;

public final class MessageBuilder extends GeneratedBuilder<ValueMessage, MessageBuilder> implements MessageOrBuilder {
    public MessageBuilder() {
        super(ValueMessage.getDefaultInstance());
    }

    public final MessageBuilder setValueBuilder(BaseMessage nestedValue) {
        // If a message was already built, the instance is copied before writing, so the built
        // message keeps its values. Clearing the flag lets later setters write in place without
        // copying again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ValueMessage.setNestedValue(this.instance, nestedValue);
        return this;
    }

    public final MessageBuilder setValueByteString(ByteInput bytesValue) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ValueMessage.setBytesValue(this.instance, bytesValue);
        return this;
    }

    public final MessageBuilder setValueString(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ValueMessage.setStringValue(this.instance, str);
        return this;
    }

    public MessageBuilder(EnumOrdinalMap3 tag) {
        super(ValueMessage.getDefaultInstance());
    }
}
