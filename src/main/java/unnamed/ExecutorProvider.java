/*
 * Supplies an ExecutorService that is created from a single integer argument.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService createExecutor(int paramInt);
}
