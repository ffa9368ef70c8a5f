/*
 * Declares lookups for key classes, primitive classes and key managers. Only getPrimitive declares
 * that it can fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface PrimitiveRegistry {
  Class<?> getKeyClass();
  Class<?> getPrimitiveClass();
  Set<Class<?>> getKeyClasses();
  KeyManager<?> getPrimitiveSet();
  <P> KeyManager<P> getPrimitive(Class<P> clazz) throws GeneralSecurityException;
}
