/*
 * Configures a GmsClient for a measurement service. The constructor passes a fixed 93 and a null
 * final argument. The overrides supply the service descriptor, start action and minimum APK
 * version, and asInterface turns a bound IBinder into a service interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends GmsClient {
  public MeasurementServiceClient(Context context, Looper looper,
                                  GmsClient.ConnectionCallbacks connectionCallbacks,
                                  GmsClient.ConnectionFailedListener connectionFailedListener) {
    super(context, looper, 93, connectionCallbacks, connectionFailedListener, null);
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.measurement.internal.IMeasurementService";
  }

  @Override
  public final String getStartAction() {
    return "com.google.android.gms.measurement.START";
  }

  @Override
  public final int getMinApkVersion() {
    return 12451000;
  }

  @Override
  public final IInterface asInterface(IBinder iBinder) {
    // A null binder gives a null interface rather than a proxy.
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
    // A binder that lives in this process returns its local MeasurementBinder, which is used
    // directly; any other binder is wrapped in a MeasurementServiceProxy.
    return queryLocalInterface instanceof MeasurementBinder ? (MeasurementBinder) queryLocalInterface
        : new MeasurementServiceProxy(iBinder);
  }
}
