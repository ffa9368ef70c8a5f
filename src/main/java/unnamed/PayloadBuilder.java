/*
 * Builder for ProtoMessage whose setters write the instance being built through ProtoMessage's
 * static helpers.
 */
package unnamed;

public final class PayloadBuilder extends GeneratedBuilder<ProtoMessage, PayloadBuilder> implements MessageOrBuilder {
    public PayloadBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public final PayloadBuilder setValue(int i) {
        // Once isBuilt is set, the next setter calls copyOnWrite and clears the flag, so later
        // setters write to instance directly.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ProtoMessage.setBitField(this.instance, i);
        return this;
    }

    /**
     * The IndexMapB argument is ignored, so this constructor behaves like the no-argument one.
     */
    public PayloadBuilder(IndexMapB marker) {
        super(ProtoMessage.getDefaultInstance());
    }

    public final PayloadBuilder setBytes(ByteInput byteInput) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ProtoMessage.setField(this.instance, byteInput);
        return this;
    }
}
