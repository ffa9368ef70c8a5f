package unnamed;

public final class CurrentValueSupplier implements Supplier {

  public static final Supplier instance = new CurrentValueSupplier();

  @Override
  public final Object get() {
    Flag<Long> flag = FlagRegistry.longFlag;
    return TimeInfo.now();
  }
}
