/*
 * Task whose execute() fetches through its stored request, which must be an ApiClient, and keeps
 * the response in result. complete() then finishes the task.
 */
package unnamed;

public class PollTask extends TaskCallback {

    public PollTask(ResultCallback task, Executor2 executor, ResponseHandler2 handler, ApiRequest2 request) {
        super(task, executor, handler);
        this.listener = handler;
        this.pendingRequest = request;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.pendingRequest).fetch();
    }

    public void complete() {
        this.finishTask();
    }
}
