/*
 * Generic no-argument accessor that returns a value of type T.
 */
package unnamed;

public interface Getter<T> {
	T get();
}
