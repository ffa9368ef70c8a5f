package unnamed;

public final class CalendarValueSupplier implements Supplier {

  public static final Supplier instance = new CalendarValueSupplier();

  @Override
  public final Object get() {
    Flag<Long> flag = FlagRegistry.longFlag;
    return CalendarFlags.getInstance();
  }
}
