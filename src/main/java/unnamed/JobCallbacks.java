/*
 * Declares callbacks for job code: stopping by id, broadcasting an Intent, and reporting a job
 * finished with a reschedule flag.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {

    boolean stopSelfResult(int notificationId);
    void broadcast(Intent intent);
    void jobFinished(JobParameters parameters, boolean needsRescheduled);
}
