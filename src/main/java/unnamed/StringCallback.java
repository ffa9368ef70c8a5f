/*
 * Callback that receives one string. Implementations may throw any exception.
 */
package unnamed;

public interface StringCallback {

    void onString(String message) throws Exception;
}
