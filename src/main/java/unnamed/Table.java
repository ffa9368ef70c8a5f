/*
 * Declares a one-receiver reference: get and lookup both take a receiver, and entry exposes the
 * getter.
 */
package unnamed;

/**
 * A one-receiver callable reference: lookup/get read its value for a receiver.
 */
public interface Table extends KotlinFunction {

    Object get(Object receiver);

    Object lookup(Object receiver);

    Entry entry();

    /** The getter of the reference. */
    interface Entry {
    }
}
