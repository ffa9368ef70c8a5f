/*
 * A Binder interface whose Stub.asInterface returns the local implementation when the binder lives
 * in the same process, and otherwise wraps the binder in a Proxy. The Proxy only stores the binder
 * and returns it from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface TrustedWebActivityCallback extends IInterface
{
	abstract class Stub extends Binder implements TrustedWebActivityCallback
	{
		public static TrustedWebActivityCallback asInterface(IBinder binder) {
			// A null binder yields null rather than a proxy.
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface("android.support.customtabs.trusted.ITrustedWebActivityCallback");
			if (iInterface != null && iInterface instanceof TrustedWebActivityCallback) {
				return (TrustedWebActivityCallback) iInterface;
			}
			return new Proxy(binder);
		}

		public static class Proxy implements TrustedWebActivityCallback {
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
		}
	}
}
