/*
 * Builds SettingsValue values; both constructors start the builder from SettingsValue's shared
 * default instance.
 */
package unnamed;

/** Builder of SettingsValue. */
public final class SettingsValueBuilder extends GeneratedBuilder<SettingsValue, SettingsValueBuilder> {
    public SettingsValueBuilder() {
        super(SettingsValue.getDefaultInstance());
    }

    public SettingsValueBuilder(SwitchMap switchMap) {
        super(SettingsValue.getDefaultInstance());
    }
}
