/*
 * Keeps the context, looper, service id, connection callbacks, failure listener and account name
 * given at construction. Subclasses supply the service descriptor, start action and minimum APK
 * version that binding needs. Connection outcomes come back as plain int codes, through
 * onConnectionSuspended's cause and onConnectionFailed's error code.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Base of a client bound to a Play services service: names the service and turns its binder into
 * the service interface.
 */
public abstract class GmsClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(int errorCode);
    }

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener connectionFailedListener;
    public final String accountName;

    public GmsClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, String accountName) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.accountName = accountName;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartAction();

    public abstract int getMinApkVersion();

    /**
     * Wraps a binder received for this service in the subclass's own IInterface type.
     */
    public abstract IInterface asInterface(IBinder binder);
}
