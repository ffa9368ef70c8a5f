/*
 * Lazily created singleton that runs each TaskCallback on a cached thread pool. It calls execute,
 * then deliverResult, and calls handleException if either throws. getExecutor and getBackground
 * return the same instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each task's request off the main thread, then lets the task deliver its result, which it
 * posts to the main thread through its own executor.
 */
public class ThreadPools implements ResultCallback {

    public static ThreadPools instance;
    public final ExecutorService background = Executors.newCachedThreadPool();

    public static synchronized ThreadPools getInstance() {
        if (instance == null) {
            instance = new ThreadPools();
        }
        return instance;
    }

    public static ThreadPools getExecutor() {
        return getInstance();
    }

    public static ThreadPools getBackground() {
        return getInstance();
    }

    @Override
    public void onResult(final TaskCallback task) {
        background.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // deliverResult runs only after execute returns normally. An exception thrown
                    // by deliverResult itself is also passed to handleException.
                    task.execute();
                    task.deliverResult();
                } catch (Exception e) {
                    task.handleException(e);
                }
            }
        });
    }
}
