package unnamed;

public final class PayloadBuilder extends GeneratedBuilder<PayloadMessage, PayloadBuilder> implements MessageMarker {
    public PayloadBuilder() {
        super(PayloadMessage.getDefaultInstance());
    }

    public final PayloadBuilder setValue(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PayloadMessage.setValue((PayloadMessage) this.instance, 0);
        return this;
    }

    public PayloadBuilder(PayloadConstructorMarker marker) {
        super(PayloadMessage.getDefaultInstance());
    }

    public final PayloadBuilder setBytes(ByteInput byteInput) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PayloadMessage.setBytes((PayloadMessage) this.instance, byteInput);
        return this;
    }
}
