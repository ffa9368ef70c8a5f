package unnamed;

public final class ProviderOne implements Supplier {
  public static final Supplier INSTANCE = new ProviderOne();

  @Override
  public final Object get() {
    // Reads the flag holder; the value itself is unused.
    ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
    return SystemInfo.getValue();
  }
}
