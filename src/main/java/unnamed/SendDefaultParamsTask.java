/*
 * Runnable that sends a bundle of default event parameters, with its metadata, to the measurement
 * service obtained through owner.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

public final class SendDefaultParamsTask implements Runnable {
   public final zzp metadata;
   public final Bundle eventParams;
   public final CacheHelper owner;

   @Override
   public final void run() {
      MeasurementBinder binder = CacheHelper.getService(this.owner);
      // When getService returns null, the parameters are not sent and only an error is logged.
      if (binder == null) {
         this.owner.host.logger().error().log("Failed to send default event parameters to service");
      } else {
         try {
            // metadata is checked before the remote call; a RemoteException is logged with its
            // cause instead of being thrown.
            Checks2.checkNotNull(this.metadata);
            binder.logBundle(this.eventParams, this.metadata);
         } catch (RemoteException e) {
            this.owner.host.logger().error().log("Failed to send default event parameters to service", e);
         }

      }
   }

   public SendDefaultParamsTask(CacheHelper owner, zzp metadata, Bundle eventParams) {
      this.owner = owner;
      this.metadata = metadata;
      this.eventParams = eventParams;
   }
}
