/*
 * Builds StatusMessage values; both constructors start the builder from StatusMessage's shared
 * default instance.
 */
package unnamed;

/** Builder of StatusMessage. */
public final class StatusMessageBuilder extends GeneratedBuilder<StatusMessage, StatusMessageBuilder> {
    public StatusMessageBuilder() {
        super(StatusMessage.getDefaultInstance());
    }

    public StatusMessageBuilder(SwitchMap switchMap) {
        super(StatusMessage.getDefaultInstance());
    }
}
