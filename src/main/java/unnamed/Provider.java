/*
 * Minimal supplier interface whose get returns a value of type T.
 */
package unnamed;

/**
 * Provides a value, possibly computed on first use.
 */
public interface Provider<T> {
    T get();
}
