package unnamed;

public final class RegistryBuilder extends GeneratedBuilder<RegistryMessage, RegistryBuilder> implements MessageOrBuilder {

    public RegistryBuilder(final RegistrySwitchMap switchMap) {
        super(RegistryMessage.getDefaultInstance());
    }
}
