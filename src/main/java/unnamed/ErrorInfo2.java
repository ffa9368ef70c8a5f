/*
 * Adds an exception text to the error code and message inherited from ErrorInfo.
 */
package unnamed;

/**
 * The answer to a personal-info save; the dialog shows the message only when exception is set.
 */
public class ErrorInfo2 extends ErrorInfo {
    public String exception;
}
