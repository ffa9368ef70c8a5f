/*
 * Single-method callback handed a result of type TResult.
 */
package unnamed;

public interface OnResultListener<TResult> {
    void onSuccess(TResult result);
}
