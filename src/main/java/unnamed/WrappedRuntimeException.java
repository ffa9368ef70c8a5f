/*
 * Unchecked exception that carries only a cause, so it can cross methods without a throws clause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }

}
