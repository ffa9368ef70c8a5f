/*
 * Captures one event's arguments so that dispatchEvent on the ReportOwner can be invoked later
 * through this Runnable. run passes every captured value back unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class EventDispatchTask2 implements Runnable {
    public final ReportOwner target;
    public final boolean isDeferred;
    public final String eventName;
    public final String eventOrigin;
    public final boolean isInternal;
    public final String sessionTag;
    /**
     * The Bundle is stored by reference, so edits made to it before run executes reach
     * dispatchEvent.
     */
    public final Bundle params;
    public final long timestamp;
    public final boolean isRealtime;

    public EventDispatchTask2(ReportOwner reportOwner, String eventName, String eventOrigin, long timestamp, Bundle params, boolean isRealtime, boolean isInternal, boolean isDeferred, String sessionTag) {
        this.target = reportOwner;
        this.eventName = eventName;
        this.eventOrigin = eventOrigin;
        this.timestamp = timestamp;
        this.params = params;
        this.isRealtime = isRealtime;
        this.isInternal = isInternal;
        this.isDeferred = isDeferred;
        this.sessionTag = sessionTag;
    }

    @Override
    public final void run() {
        // The argument order matches the constructor's parameter order, not the field
        // declarations. Keep the two in step if either changes.
        this.target.dispatchEvent(this.eventName, this.eventOrigin, this.timestamp, this.params, this.isRealtime, this.isInternal, this.isDeferred, this.sessionTag);
    }
}
