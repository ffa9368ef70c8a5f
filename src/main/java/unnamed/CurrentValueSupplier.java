/*
 * Singleton supplier whose get returns TimeInfo.now(), evaluated anew on every call.
 */
package unnamed;

public final class CurrentValueSupplier implements Supplier {

  public static final Supplier instance = new CurrentValueSupplier();

  @Override
  public final Object get() {
    ConfigFlag<Long> flag = ConfigFlags.longFlag;
    return TimeInfo.now();
  }
}
