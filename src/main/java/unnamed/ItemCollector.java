/*
 * Collects entries of type T and exposes them as a Collection.
 */
package unnamed;

import java.util.Collection;

public interface ItemCollector<T> {
  void add(T entry);

  boolean isEmpty();

  Collection<T> getItems();
}
