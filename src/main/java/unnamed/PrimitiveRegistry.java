package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface PrimitiveRegistry {
  Class<?> getKeyClass();
  Class<?> getPrimitiveClass();
  Set<Class<?>> getKeyClasses();
  lj0<?> getPrimitiveSet();
  <P> lj0<P> getPrimitive(Class<P> clazz) throws GeneralSecurityException;
}
