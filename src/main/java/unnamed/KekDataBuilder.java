/*
 * Both constructors start the builder from KekDataMessage's default instance.
 */
package unnamed;

/** Builder of KekDataMessage. */
public final class KekDataBuilder extends GeneratedBuilder<KekDataMessage, KekDataBuilder> {
    public KekDataBuilder() {
        super(KekDataMessage.getDefaultInstance());
    }

    public KekDataBuilder(SwitchMap switchMap) {
        super(KekDataMessage.getDefaultInstance());
    }
}
