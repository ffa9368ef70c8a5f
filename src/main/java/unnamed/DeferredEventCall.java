/*
 * Captures the arguments of a record call so they can be passed unchanged to ReportOwner.record
 * later, on whatever thread runs this Runnable.
 */
package unnamed;

public final class DeferredEventCall implements Runnable {
    public final ReportOwner target;
    public final String name;
    public final String category;
    public final Object value;
    public final long timestamp;

    public DeferredEventCall(ReportOwner translationTask, String str, String str2, Object obj, long j) {
        this.target = translationTask;
        this.name = str;
        this.category = str2;
        this.value = obj;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        this.target.record(this.name, this.category, this.value, this.timestamp);
    }
}
