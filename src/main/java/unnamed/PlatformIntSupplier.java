/*
 * Singleton supplier whose get returns ConfigFlags.getValue() cast to int and boxed.
 */
package unnamed;

public final class PlatformIntSupplier implements Supplier {

  public static final Supplier instance = new PlatformIntSupplier();

  @Override
  public final Object get() {
    ConfigFlag<Long> flag = ConfigFlags.longFlag;
    return (int) ConfigFlags.getValue();
  }
}
