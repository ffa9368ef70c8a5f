/*
 * Records one outcome for a task, which is a result, an exception or cancellation, under a single
 * lock. Each setter checks and sets complete inside the same synchronized block. When threads
 * race, exactly one setter succeeds and every later call throws IllegalStateException.
 */
package unnamed;

/**
 * Completes a task once: the first of setResult, setException or setCanceled wins.
 */
public class TaskCompletionSource<TResult> {
    private final Object lock = new Object();
    /**
     * Set by whichever setter runs first and never reset, so an instance cannot be completed twice
     * or reused.
     */
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public void setResult(TResult result) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
        }
    }

    public void setException(Exception exception) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.exception = exception;
        }
    }

    public void setCanceled() {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            canceled = true;
        }
    }
}
