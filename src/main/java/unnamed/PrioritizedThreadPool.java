/*
 * Thread pool that takes tasks from a PrioritizedQueue and runs them on maximum-priority threads
 * named "Queue". execute passes prioritized tasks through unchanged and wraps any other command in
 * a DelegatingFuture via newTaskFor. After each run, afterExecute marks the task done, records its
 * failure and asks the queue to reorder. Core threads are started as soon as the pool is built.
 */
package unnamed;

import android.annotation.TargetApi;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PrioritizedThreadPool extends ThreadPoolExecutor {
    /**
     * Sizes grow with the processor count, e.g. 4 processors give 5 core and 9 maximum threads.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final int corePoolSize = cpuCount + 1;
    public static final int maxPoolSize = 2 * cpuCount + 1;

    public static <T extends Runnable & PriorityProvider & TaskTracker & ItemCollector> PrioritizedThreadPool
    create(int corePoolSize, int maxPoolSize) {
        // Threads above the core count end after 1 second idle.
        return new PrioritizedThreadPool(
                corePoolSize,
                maxPoolSize,
                1,
                TimeUnit.SECONDS,
                new PrioritizedQueue<>(),
                new PriorityThreadFactory(10));
    }
    /**
     * Uses the processor-based sizes above.
     */
    public static PrioritizedThreadPool createDefault() {
        return create(corePoolSize, maxPoolSize);
    }

    public <T extends Runnable & PriorityProvider
            & TaskTracker & ItemCollector> PrioritizedThreadPool(
                    int corePoolSize,
                    int maxPoolSize,
                    long keepAliveTime,
                    TimeUnit unit,
                    PrioritizedQueue<T> workQueue,
                    ThreadFactory threadFactory) {

        super(corePoolSize, maxPoolSize, keepAliveTime, unit,
                (BlockingQueue)workQueue, threadFactory);
        // Core threads start now rather than on the first submission.
        prestartAllCoreThreads();
    }
    /**
     * Returns the same PrioritizedQueue that was passed to the constructor.
     */
    @Override
    public PrioritizedQueue getQueue() {
        return (PrioritizedQueue)super.getQueue();
    }
    @Override
    public void afterExecute(Runnable r, Throwable t) {
        // Every task run here must implement TaskTracker or this cast throws ClassCastException,
        // which is why execute routes other commands through newTaskFor.
        TaskTracker priorityTask = (TaskTracker)r;
        priorityTask.setFlag(true);
        // t is null when the task finished normally.
        priorityTask.setFailure(t);
        // The queue is reordered after each task finishes, before the superclass hook runs.
        getQueue().reorder();

        super.afterExecute(r, t);
    }

    @TargetApi(9)
    @Override
    public void execute(Runnable cmd) {
        super.execute(TaskSupport.isPrioritizedTask(cmd)?
                cmd:newTaskFor(cmd, null));
    }

    /**
     * submit calls and wrapped execute calls both end up as DelegatingFuture tasks through these
     * two overrides.
     */
    @Override
    public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        return new DelegatingFuture<>(runnable, t);
    }

    @Override
    public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new DelegatingFuture<>(callable);
    }

    /**
     * Gives each new thread the stored priority and the same fixed name.
     */
    public static final class PriorityThreadFactory implements ThreadFactory {
        public final int priority;

        public PriorityThreadFactory(int priority) {
            this.priority = priority;
        }
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setPriority(priority);
            // Every pool thread gets the same name, so threads cannot be told apart by name.
            t.setName("Queue");
            return t;
        }
    }
}
