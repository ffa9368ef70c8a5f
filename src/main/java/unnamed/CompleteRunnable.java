/*
 * When run, hands its task to the dispatcher's listener through addOnCompleteListener, with the
 * dispatcher's lock held.
 */
package unnamed;

/**
 * Hands the completed task to the dispatcher's listener, under the dispatcher's lock.
 */
public final class CompleteRunnable implements Runnable {
    public final CompleteDispatcher dispatcher;
    public final Task task;

    public CompleteRunnable(CompleteDispatcher dispatcher, Task task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // Taking the lock before the null check keeps the check and the call together, as long as
        // the listener is changed only under this lock.
        synchronized (CompleteDispatcher.getLock(dispatcher)) {
            // With no listener set, the run does nothing.
            if (CompleteDispatcher.getListener(dispatcher) != null) {
                CompleteDispatcher.getListener(dispatcher).addOnCompleteListener(task);
            }
        }
    }
}
