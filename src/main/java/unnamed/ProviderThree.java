package unnamed;

public final class ProviderThree implements Supplier {
  public static final Supplier INSTANCE = new ProviderThree();

  @Override
  public final Object get() {
    // Reads the flag holder; the value itself is unused.
    ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
    return ClientInfo.getValue();
  }
}
