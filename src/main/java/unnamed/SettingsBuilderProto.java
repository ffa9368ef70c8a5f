/*
 * Builds ProtoSettings values; both constructors start the builder from ProtoSettings' shared
 * default instance.
 */
package unnamed;

/** Builder of ProtoSettings. */
public final class SettingsBuilderProto extends GeneratedBuilder<ProtoSettings, SettingsBuilderProto> {
    public SettingsBuilderProto() {
        super(ProtoSettings.getDefaultInstance());
    }

    public SettingsBuilderProto(SwitchMap switchMap) {
        super(ProtoSettings.getDefaultInstance());
    }
}
