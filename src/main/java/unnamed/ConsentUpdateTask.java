/*
 * Runnable that, when the consent-settings flag is on, parses the consent carried by a zzp request
 * and stores it for the request's package. It fires the change callback only when the new consent
 * supersedes the stored one.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzp;

public final class ConsentUpdateTask implements Runnable {
    public final zzp request;
    public final UploadOwner service;

    public ConsentUpdateTask(UploadOwner cacheManager, zzp zzpRequest) {
        this.service = cacheManager;
        this.request = zzpRequest;
    }

    @Override
    public final void run() {
        UploadOwner.getCore(this.service).prepare();
        MeasurementCore core = UploadOwner.getCore(this.service);
        zzp appInfo = this.request;
        Ids.load();
        // Everything below is skipped when the flag is off, though prepare and Ids.load have still
        // run.
        if (core.getConfig().isEnabled(null, ConfigFlags.CONSENT_SETTINGS)) {
            core.getScheduler().checkOnWorkerThread();
            core.ensureInitialized();
            Checks2.checkNotEmpty(appInfo.c);
            ConsentSettings consent = ConsentSettings.parse(appInfo.x);
            // Read before setConsent so the comparison below is made against the old value, not
            // the one just stored.
            ConsentSettings previous = core.getConsent(appInfo.c);
            core.getLogger().debug().log("Setting consent, package, consent", appInfo.c, consent);
            core.setConsent(appInfo.c, consent);
            if (consent.supersedes(previous)) {
                core.onConsentChanged(appInfo);
            }
        }
    }
}
