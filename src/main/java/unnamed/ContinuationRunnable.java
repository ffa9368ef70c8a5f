/*
 * Applies the owner's continuation to the finished task's result. It then routes every outcome of
 * the task that the continuation returns back to the owner.
 */
package unnamed;

/**
 * Runs the continuation on the previous result and forwards the outcome of the task it returns
 * to the owner.
 */
public final class ContinuationRunnable implements Runnable {
    public final ContinuationTask owner;
    public final Task task;

    public ContinuationRunnable(ContinuationTask owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task next;
        try {
            // Anything thrown here, by getResult or by the continuation, fails the owner instead
            // of escaping run.
            next = ContinuationTask.getContinuation(owner).then(task.getResult());
        } catch (Exception e) {
            owner.onFailure(e);
            return;
        }
        // A null task is turned into a NullPointerException failure, rather than a crash on the
        // listener calls below.
        if (next == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The owner is registered for success, failure and cancel on next, all through one
        // DirectExecutor.
        DirectExecutor direct = new DirectExecutor();
        next.addOnSuccessListener(direct, owner);
        next.addOnFailureListener(direct, owner);
        next.addOnCanceledListener(direct, owner);
    }
}
