package unnamed;

/**
 * Measurement component that provides {@link #checkInitialized()} method to verify if
 * it has already been initialised.
 */
public abstract class BaseMeasurement extends MeasurementComponent {

  public boolean initialized;

  public BaseMeasurement(MeasurementHost host) {
    super(host);
    this.host.registerComponent();
  }

  /**
   * Throws if not yet initialised.
   */
  public final void checkInitialized() {
    if (!isInitialized()) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /**
   * Initialise measurement unless the subclass handled it itself.
   *
   * @throws IllegalStateException Thrown if Measurement is already initialised.
   */
  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }

    if (shouldInitialize()) {
      return;
    }

    host.markComponentInitialized();
    initialized = true;
  }

  /**
   * Force initialisation.
   *
   * @throws IllegalStateException Thrown if Measurement is already initialised.
   */
  public final void forceInitialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    onInitialize();
    host.markComponentInitialized();
    initialized = true;
  }

  /**
   * Returns true if Measurement is initialised.
   */
  public final boolean isInitialized() {
    if (initialized) {
      return true;
    }
    return false;
  }

  public abstract boolean shouldInitialize();

  public void onInitialize() {
  }
}
