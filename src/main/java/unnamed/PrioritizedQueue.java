/*
 * PriorityBlockingQueue fixes an element's place when it is inserted, so reorder drains every
 * waiting element and re-adds it to apply priorities that have changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Work queue ordered by task priority.
 */
public class PrioritizedQueue<E> extends PriorityBlockingQueue<E> {

    /** Puts the waiting tasks back in order after a task's state changed. */
    public void reorder() {
        List<E> waiting = new ArrayList<>();
        drainTo(waiting);
        addAll(waiting);
    }
}
