/*
 * Callback that receives a TaskCallback as its single result notification.
 */
package unnamed;

public interface ResultCallback {
    void onResult(TaskCallback task);
}
