/*
 * Holds a named, keyed value with its origin and timestamp in microseconds, in fields fixed at
 * construction.
 */
package unnamed;

public final class UserEvent {
   public final String name;
   public final String origin;
   public final String key;
   public final long timestampMicros;
   public final Object value;

   public UserEvent(String name, String origin, String key, long timestampMicros, Object value) {
      // Checks run before any field is set; origin and the timestamp are not checked, so origin
      // may be null.
      Checks2.checkNotEmpty(name);
      Checks2.checkNotEmpty(key);
      Checks2.checkNotNull(value);
      this.name = name;
      this.origin = origin;
      this.key = key;
      this.timestampMicros = timestampMicros;
      this.value = value;
   }
}
