package unnamed;

public final class ProviderTwo implements Supplier {
  public static final Supplier INSTANCE = new ProviderTwo();

  @Override
  public final Object get() {
    // Reads the flag holder; the value itself is unused.
    ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
    return ServiceInfo.getValue();
  }
}
