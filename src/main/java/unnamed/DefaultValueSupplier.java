package unnamed;

public final class DefaultValueSupplier implements Supplier {
  public static final Supplier INSTANCE = new DefaultValueSupplier();

  @Override
  public final Object get() {
    // Touches the flag holder before reading the value.
    ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
    return SystemInfo.getDefaultValue();
  }
}
