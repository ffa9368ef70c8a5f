/*
 * Holds one request body: the constructor stores the request as pendingRequest, and execute
 * records the body before finishTask runs the inherited task.
 */
package unnamed;

/**
 * A service call that sends one request body: the caller hands the body over and the task runs
 * off the main thread.
 */
public abstract class BodyRequestTask extends TaskCallback {
    public String body;

    public BodyRequestTask(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener);
        pendingRequest = request;
    }

    public void execute(String body) {
        this.body = body;
        finishTask();
    }
}
