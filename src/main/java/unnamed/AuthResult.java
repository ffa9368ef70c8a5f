/*
 * A contract that exposes one string value from an auth response.
 */
package unnamed;

/**
 * Response of an auth call that yields one value.
 */
public interface AuthResult {

    String getResult();
}
