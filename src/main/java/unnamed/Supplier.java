/*
 * A one-method contract that returns a flag default as an untyped Object.
 */
package unnamed;

/**
 * Supplies the default value of one measurement flag.
 */
public interface Supplier {
    Object get();
}
