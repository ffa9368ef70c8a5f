/*
 * Builder for RegistryMessage that starts from RegistryMessage's default instance.
 */
package unnamed;

public final class RegistryBuilder extends GeneratedBuilder<RegistryMessage, RegistryBuilder> implements MessageOrBuilder {

    public RegistryBuilder(final ModeSwitchMap switchMap) {
        super(RegistryMessage.getDefaultInstance());
    }
}
