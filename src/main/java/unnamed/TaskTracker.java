/*
 * Interface for recording whether a task finished and the failure it ended with.
 */
package unnamed;

/**
 * A task's finished flag and the failure it ended with, if any.
 */
public interface TaskTracker {

    void setFlag(boolean finished);

    boolean getFlag();

    void setFailure(Throwable throwable);
}
