/*
 * A comparable task that exposes its Priority so a priority queue can order it.
 */
package unnamed;

/**
 * A task with a priority; higher priorities sort first.
 */
public interface PriorityProvider extends Comparable<Object> {
    Priority getPriority();
}
