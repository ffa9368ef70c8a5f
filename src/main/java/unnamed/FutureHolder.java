/*
 * Holds a single final ClientSettings reference, typed by the API options parameter.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class FutureHolder<O extends Api.ApiOptions>
{
	public final ClientSettings<O> future;

	public FutureHolder(ClientSettings<O> future)
	{
		this.future = future;
	}
}
