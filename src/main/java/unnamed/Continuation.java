/*
 * Maps a completed task's result to the next Task to chain.
 */
package unnamed;

public interface Continuation<TResult, TContinuationResult> {

    Task<TContinuationResult> then(TResult previousResult);
}
