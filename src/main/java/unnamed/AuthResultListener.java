/*
 * A generic callback with two outcomes: one typed success value, or a failure message string.
 */
package unnamed;

/**
 * Callback of one auth API call: the parsed response on success, the server's error text on failure.
 */
public interface AuthResultListener<T> {

    void onSuccess(T result);

    void onFailure(String message);
}
