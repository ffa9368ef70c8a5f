package unnamed;

public final class KekKeyFormatBuilder extends GeneratedBuilder<KeyFormatMessage, KekKeyFormatBuilder> implements MessageOrBuilder {

    public KekKeyFormatBuilder(final KeyFormatSwitchMap switchMap) {
        super(KeyFormatMessage.getDefaultInstance());
    }
}
