/*
 * Builds an executor that runs tasks one at a time on at most one thread and queues the rest in an
 * unbounded queue.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutorFactory implements ExecutorProvider {
  public SingleThreadExecutorFactory(ExecutorSettings args) {
  }

  @Override
  public final ExecutorService createExecutor(int corePoolSize) {
    ThreadFactory threadFactory = Executors.defaultThreadFactory();
    ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
    // Lets the single thread exit after 60 idle seconds; a new thread starts with the next task.
    executor.allowCoreThreadTimeOut(true);
    // The wrapper hides the ThreadPoolExecutor, so callers cannot change its pool size or other
    // settings.
    return Executors.unconfigurableExecutorService(executor);
  }
}
