/*
 * Both constructors start the builder from the same PayloadMessage default instance.
 */
package unnamed;

/** Builder of PayloadMessage. */
public final class PayloadMessageBuilder extends GeneratedBuilder<PayloadMessage, PayloadMessageBuilder> {
    public PayloadMessageBuilder() {
        super(PayloadMessage.getDefaultInstance());
    }

    public PayloadMessageBuilder(SwitchMap switchMap) {
        super(PayloadMessage.getDefaultInstance());
    }
}
