/*
 * Base for a background task: subclasses implement execute, and finishTask hands the task to
 * router.onResult. Meanwhile notifyError and notifyResult post listener calls onto executor.
 */
package unnamed;

public abstract class TaskCallback {
    public ApiRequest2 pendingRequest;
    public ResultCallback router;
    public Executor2 executor;
    public ResponseHandler2 listener;
    public ApiResult result;

    public TaskCallback(ResultCallback taskRouter, Executor2 executor,
                        ResponseHandler2 listener) {
        this.router = taskRouter;
        this.executor = executor;
        this.listener = listener;
    }

    public abstract void execute() throws Exception;


    /**
     * The exception's message, which may be null, goes to the listener as the error text.
     */
    public void handleException(Exception ex) {
        notifyError(ex.getMessage());

    }

    public void finishTask() {
        router.onResult(this);
    }

    public void finishTaskWithMessage(String message) {
        finishTask(message);
    }

    /**
     * Every finishTask overload does the same thing: it passes this task to router.onResult.
     */
    public void finishTask(String error) {
        router.onResult(this);
    }

    public void finishTaskWithMessages(String first, String second) {
        finishTask(first, second);
    }

    public void finishTask(String error, String type) {
        router.onResult(this);
    }

    public void notifyError(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the posted Runnable runs, so a listener cleared in between is
                // skipped.
                if (listener != null) {

                    listener.handleError(message);
                }
            }
        });
    }

    public void notifyResult(final ApiResult result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {

                    listener.handleResponse(result);
                }
            }
        });
    }

    /**
     * Sends the result field as it stands; a subclass must set it first, or null is delivered.
     */
    public void deliverResult() {
        notifyResult(result);
    }


}
