package unnamed;

public final class IdSupplier implements Supplier {
  public static final Supplier INSTANCE = new IdSupplier();

  @Override
  public final Object get() {
    // Touches the flag holder before reading the value.
    ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
    return Ids.nextId();
  }
}
