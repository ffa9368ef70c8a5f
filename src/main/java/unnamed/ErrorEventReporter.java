/*
 * Hands events named "_err" to the service's executor, or only logs when no app id is known.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorEventReporter implements EventCallback {
    public final EventService service;

    public ErrorEventReporter(EventService eventService) {
        this.service = eventService;
    }

    @Override
    public final void onResult(String appId, String origin, Bundle params) {
        // For a null or empty appId, an error line is logged if the service has a logger, and the
        // event is dropped either way.
        if (TextUtils.isEmpty(appId)) {
            if (EventService.getLogger(service) != null) {
                EventService.getLogger(service).getLog().getErrorLog().log("AppId not known when logging event", "_err");
                return;
            }
            return;
        }
        // The event goes to the service's executor as an ErrorEventLogger with the fixed name
        // "_err".
        service.getExecutor().post(new ErrorEventLogger(this, appId, "_err", params));
    }
}
