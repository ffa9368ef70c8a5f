/*
 * Checked exception that carries a message and, optionally, the cause it wraps.
 */
package unnamed;

public final class ApiException extends Exception {

  public ApiException(String s) {
    super(s);
  }

  public ApiException(String s, Throwable cause) {
    super(s, cause);
  }
}
