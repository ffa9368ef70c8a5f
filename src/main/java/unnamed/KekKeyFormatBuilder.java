/*
 * Builder for KeyFormatMessage that starts from KeyFormatMessage's default instance.
 */
package unnamed;

public final class KekKeyFormatBuilder extends GeneratedBuilder<KeyFormatMessage, KekKeyFormatBuilder> implements MessageOrBuilder {

    public KekKeyFormatBuilder(final TypeSwitchMap switchMap) {
        super(KeyFormatMessage.getDefaultInstance());
    }
}
