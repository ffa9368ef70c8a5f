package unnamed;

public final class GeneratedProtoMessageBuilder extends GeneratedBuilder<GeneratedProtoMessage, GeneratedProtoMessageBuilder> implements MessageOrBuilder {
    public GeneratedProtoMessageBuilder() {
        super(GeneratedProtoMessage.defaultInstance());
    }

    public final GeneratedProtoMessageBuilder clearFlags(int i) {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        GeneratedProtoMessage.clearRevision((GeneratedProtoMessage) message, 0);
        return this;
    }

    public final GeneratedProtoMessageBuilder setHeader(ProtoPolicy protoPolicy) {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        GeneratedProtoMessage.setDetails((GeneratedProtoMessage) message, protoPolicy);
        return this;
    }

    public final GeneratedProtoMessageBuilder setPayload(ByteInput byteInput) {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        GeneratedProtoMessage.setPayload((GeneratedProtoMessage) message, byteInput);
        return this;
    }

    public GeneratedProtoMessageBuilder(IndexMapC indexMapC) {
        super(GeneratedProtoMessage.defaultInstance());
    }
}
