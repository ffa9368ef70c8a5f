/*
 * Builder that edits a GeneratedProtoMessage through its static setters, copying the underlying
 * instance first whenever it has already been built.
 */
package unnamed;

public final class GeneratedProtoMessageBuilder extends GeneratedBuilder<GeneratedProtoMessage, GeneratedProtoMessageBuilder> implements MessageOrBuilder {
    public GeneratedProtoMessageBuilder() {
        super(GeneratedProtoMessage.defaultInstance());
    }

    public final GeneratedProtoMessageBuilder clearFlags(int i) {
        // Once built, the instance may be shared, so it is copied before any edit and the flag is
        // reset; later setters then write to the copy directly.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // Always passes 0 to clearRevision.
        GeneratedProtoMessage.clearRevision(instance, 0);
        return this;
    }

    public final GeneratedProtoMessageBuilder setHeader(ProtoPolicy protoPolicy) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        GeneratedProtoMessage.setDetails(instance, protoPolicy);
        return this;
    }

    public final GeneratedProtoMessageBuilder setPayload(ByteInput byteInput) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        GeneratedProtoMessage.setPayload(instance, byteInput);
        return this;
    }

    /**
     * Starts from the same default instance as the no-argument constructor.
     */
    public GeneratedProtoMessageBuilder(IndexMapC indexMapC) {
        super(GeneratedProtoMessage.defaultInstance());
    }
}
