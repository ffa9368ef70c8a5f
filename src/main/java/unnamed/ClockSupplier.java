package unnamed;

public final class ClockSupplier implements Supplier {
  public static final Supplier INSTANCE = new ClockSupplier();

  @Override
  public final Object get() {
    // Touches the flag holder before reading the value.
    ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
    return ClockValues.current();
  }
}
