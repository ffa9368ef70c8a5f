/*
 * Singleton supplier whose get returns CalendarFlags.getInstance() on every call.
 */
package unnamed;

public final class CalendarValueSupplier implements Supplier {

  public static final Supplier instance = new CalendarValueSupplier();

  @Override
  public final Object get() {
    ConfigFlag<Long> flag = ConfigFlags.longFlag;
    return CalendarFlags.getInstance();
  }
}
