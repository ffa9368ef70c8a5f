/*
 * Interface for anything that accepts a Runnable to run.
 */
package unnamed;

public interface Executor2 {
    void execute(Runnable runnable);
}
