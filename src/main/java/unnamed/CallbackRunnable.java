/*
 * Delivers a finished task's result: while holding the wrapper's lock, it passes task.getResult()
 * to the wrapper's listener's onSuccess, and does nothing if that listener is null.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
	public final ListenerWrapper listenerWrapper;
	public final Task task;

	public CallbackRunnable(ListenerWrapper wrapper, Task task) {
		this.listenerWrapper = wrapper;
		this.task = task;
	}

	@Override
	public final void run() {
		Object lock = ListenerWrapper.getLock(listenerWrapper);
		synchronized (lock) {
			if (ListenerWrapper.getListener(listenerWrapper) != null) {
				ListenerWrapper.getListener(listenerWrapper).onSuccess(task.getResult());
			}
		}
	}
}
