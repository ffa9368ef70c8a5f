/*
 * Single-method callback that takes no arguments.
 */
package unnamed;

public interface OnCanceledListener {
    void onCanceled();
}
