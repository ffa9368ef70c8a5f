package unnamed;

/**
 * Settings a component was configured with (see ConfigProvider).
 */
public class SettingsData {
}
