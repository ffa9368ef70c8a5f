package unnamed;

import java.util.concurrent.Executor;

/**
 * A simple {@link Executor} which executes the given command directly on the calling thread.
 */
public final class DirectExecutor implements Executor
{
	@Override
	public final void execute(Runnable r){
		// Runs on the caller's thread; exceptions from r reach the caller.
		r.run();
	}
}
