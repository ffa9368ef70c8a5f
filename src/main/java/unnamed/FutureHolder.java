package unnamed;

/**
 * Holds one ClientSettings reference, fixed at construction.
 */
public final class FutureHolder<O extends ClientConfig>
{
	public final ClientSettings<O> future;

	public FutureHolder(ClientSettings<O> future)
	{
		this.future = future;
	}
}
