/*
 * Reports a task's exception to the owner's listener. Under the owner's lock it checks the
 * listener and, if one is set, calls onFailure; with no listener it does nothing.
 */
package unnamed;

public final class SyncRunnable implements Runnable {
    public final Task result;
    public final GuardedTaskListener owner;

    public SyncRunnable(GuardedTaskListener owner, Task task) {
        this.owner = owner;
        this.result = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                // getException is called while the lock is held.
                this.owner.listener.onFailure(this.result.getException());
            }
        }
    }
}
