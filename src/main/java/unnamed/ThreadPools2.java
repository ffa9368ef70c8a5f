/*
 * Holds two shared executors: one runs tasks on the main thread, the other on a fixed background
 * thread pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadPools2 {

    public static final Executor mainThreadExecutor = new MainThreadExecutor();
    public static final Executor backgroundExecutor = new BackgroundExecutor();

    public static final class MainThreadExecutor
            implements Executor {

        public final Handler handler;

        @Override
        public final void execute(Runnable command) {
            // Tasks run later and in order on the main looper, even when they are posted from the
            // main thread.
            handler.post(command);
        }

        public MainThreadExecutor() {
            super();
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /** Runs each task on one of a few background threads. */
    public static final class BackgroundExecutor implements Executor {

        /**
         * At most three tasks run at once; further tasks wait in the pool's unbounded queue.
         */
        public final Executor threads = java.util.concurrent.Executors.newFixedThreadPool(3);

        @Override
        public void execute(Runnable command) {
            threads.execute(command);
        }
    }
}
