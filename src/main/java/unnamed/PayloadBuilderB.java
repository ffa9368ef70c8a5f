/*
 * Builder for StatusDataMessage whose setters write status and data through StatusDataMessage's
 * static helpers.
 */
package unnamed;

public final class PayloadBuilderB extends GeneratedBuilder<StatusDataMessage, PayloadBuilderB> implements MessageOrBuilder {
    public PayloadBuilderB() {
        super(StatusDataMessage.getDefaultInstance());
    }

    public final PayloadBuilderB setValue(int value) {
        // When isBuilt is set, copyOnWrite runs once and the flag is cleared before the status is
        // written.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        StatusDataMessage.setStatus(instance, value);
        return this;
    }

    /**
     * The InvokeModeCaseMap argument is ignored, so this constructor matches the no-argument one.
     */
    public PayloadBuilderB(InvokeModeCaseMap marker) {
        super(StatusDataMessage.getDefaultInstance());
    }

    public final PayloadBuilderB setBytes(ByteInput byteInput) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        StatusDataMessage.setData(instance, byteInput);
        return this;
    }
}
