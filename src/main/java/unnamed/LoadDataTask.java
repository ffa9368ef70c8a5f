/*
 * Checks in the background whether a data source has any data and reports the answer to a
 * listener. execute waits 3 seconds, then sets hasData from whether getData() is non-empty.
 * deliverResult then posts, on the executor, onSuccess(null) when hasData is true and
 * handleError("") otherwise.
 */
package unnamed;

public class LoadDataTask extends TaskCallback {

    public boolean hasData;
    public DataSource dataSource;


    public LoadDataTask(ResultCallback resultCallback, Executor2 executor, ResponseHandler2 listener, DataSource dataSource) {
        super(resultCallback, executor, listener);
        this.listener = listener;
        this.dataSource = dataSource;
    }

    @Override
    public void deliverResult() {
        postResult();
    }

    @Override
    public void execute() {
        try {
            Thread.sleep(3000);
            hasData = !dataSource.getData().isEmpty();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public void completeTask() {
        finishTask();
    }

    public final void postResult() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isDataLoaded(LoadDataTask.this)) {
                    listener.onSuccess(null);
                } else {
                    listener.handleError("");
                }
            }
        });
    }

    public static boolean isDataLoaded(final LoadDataTask task) {
        return task.hasData;
    }
}
