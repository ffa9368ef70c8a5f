package unnamed;

public final class ProtoMessageBuilder
        extends GeneratedBuilder<ProtoMessage, ProtoMessageBuilder> implements MessageOrBuilder {
    public ProtoMessageBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public final ProtoMessageBuilder setFlags(int value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ProtoMessage.setFlags((ProtoMessage)instance, 0);
        return this;
    }

    public ProtoMessageBuilder(ProtoMessageAccess access) {
        super(ProtoMessage.getDefaultInstance());
    }

    public final ProtoMessageBuilder setPayload(ByteInput value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ProtoMessage.setPayload((ProtoMessage)instance, value);
        return this;
    }

    public final ProtoMessageBuilder setParams(ProtoParams value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ProtoMessage.setParams((ProtoMessage)instance, value);
        return this;
    }
}
