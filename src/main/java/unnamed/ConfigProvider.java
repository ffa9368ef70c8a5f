package unnamed;

/**
 * Interface for components that have a {@link SettingsData}.
 */
public interface ConfigProvider {

  public SettingsData getConfig();

}
