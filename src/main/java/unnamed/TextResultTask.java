/*
 * Base for tasks that produce one string. A subclass fills output in execute. deliverResult then
 * posts output, or failureValue after an exception, to the callback through the executor. The
 * runnable reads output when it runs, not when it is posted.
 */
package unnamed;

/**
 * Works out one text (a file's path, a file's content) off the main thread and hands it to the
 * callback on the main thread; when that fails the callback gets the failure value.
 */
public abstract class TextResultTask extends TaskCallback {

    public final Callback callback;
    public final String failureValue;
    public String output;

    public TextResultTask(ResultCallback runner, Executor2 executor, Callback callback, String failureValue) {
        super(runner, executor, null);
        this.callback = callback;
        this.failureValue = failureValue;
    }

    @Override
    public void handleException(Exception ex) {
        ex.printStackTrace();
        // Overwrites any partial output, so after a failure the callback always receives
        // failureValue.
        output = failureValue;
        deliverResult();
    }

    @Override
    public void deliverResult() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(output);
            }
        });
    }

    public interface Callback {
        void onResult(String output);
    }
}
