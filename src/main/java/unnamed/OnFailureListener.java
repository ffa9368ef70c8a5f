/*
 * Single-method callback handed an Exception.
 */
package unnamed;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
