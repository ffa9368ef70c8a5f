/*
 * Runnable that asks the app's event repository to load values for the stored key and value into
 * the shared AtomicReference, passing null for the remaining argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReportRunnable implements Runnable {
    public final ReportOwner owner;
    public final AtomicReference resultRef;
    public final String key;
    public final String value;

    public ReportRunnable(ReportOwner owner, AtomicReference resultRef, String str, String key, String value) {
        this.owner = owner;
        this.resultRef = resultRef;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // The repository writes into resultRef, so other code holding the same reference can read
        // the outcome.
        owner.app.getEventRepository().loadValues(this.resultRef, null, this.key, this.value);
    }
}
