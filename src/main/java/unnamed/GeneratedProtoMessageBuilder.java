package unnamed;

public final class GeneratedProtoMessageBuilder extends GeneratedBuilder<GeneratedProtoMessage, GeneratedProtoMessageBuilder> implements MessageOrBuilder {
    public GeneratedProtoMessageBuilder() {
        super(GeneratedProtoMessage.defaultInstance());
    }

    public final GeneratedProtoMessageBuilder clearFlags(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        GeneratedProtoMessage.clearRevision((GeneratedProtoMessage) instance, 0);
        return this;
    }

    public final GeneratedProtoMessageBuilder setHeader(ProtoPolicy protoPolicy) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        GeneratedProtoMessage.setDetails((GeneratedProtoMessage) instance, protoPolicy);
        return this;
    }

    public final GeneratedProtoMessageBuilder setPayload(ByteInput byteInput) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        GeneratedProtoMessage.setPayload((GeneratedProtoMessage) instance, byteInput);
        return this;
    }

    public GeneratedProtoMessageBuilder(IndexMapC indexMapC) {
        super(GeneratedProtoMessage.defaultInstance());
    }
}
