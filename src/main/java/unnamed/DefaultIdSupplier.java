/*
 * Shared singleton supplier whose get() returns a fresh Ids.value() on each call.
 */
package unnamed;

public final class DefaultIdSupplier implements Supplier {
  public static final Supplier INSTANCE = new DefaultIdSupplier();

  @Override
  public final Object get() {
    ConfigFlag<Long> flag = ConfigFlags.longFlag;
    return Ids.value();
  }
}
