package unnamed;

/**
 * Interface for components that have a {@link fj2}.
 */
public interface ConfigProvider {

  public fj2 getConfig();

}
