/*
 * Both constructors begin from KeyEnvelope's default instance, so the two forms build the same
 * starting message.
 */
package unnamed;

/** Builder of KeyEnvelope. */
public final class KeyEnvelopeBuilder extends GeneratedBuilder<KeyEnvelope, KeyEnvelopeBuilder> {
    public KeyEnvelopeBuilder() {
        super(KeyEnvelope.getDefaultInstance());
    }

    public KeyEnvelopeBuilder(SwitchMap switchMap) {
        super(KeyEnvelope.getDefaultInstance());
    }
}
