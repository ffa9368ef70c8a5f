/*
 * Calls the host's ensureReady, then passes the connection and a ComponentName for the measurement
 * service class, built in the host's context, to CacheHelper.onDisconnected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class StartMeasurementServiceTask implements Runnable
{
  public final ReloadOwner owner;
  
  public StartMeasurementServiceTask(ReloadOwner owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    CacheHelper connection = owner.connection;
    Context context = connection.host.getContext();
    owner.connection.host.ensureReady();
    CacheHelper.onDisconnected(connection, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
  }
}
