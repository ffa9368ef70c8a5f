/*
 * Runnable that first sets the owner helper's binder to null and then notifies the helper that the
 * binder was cleared, in that order.
 */
package unnamed;

public final class ReloadRunnable implements Runnable {
    public final ReloadOwner owner;

    public ReloadRunnable(ReloadOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CacheHelper.setBinder(this.owner.helper, (MeasurementBinder) null);
        CacheHelper.onBinderCleared(this.owner.helper);
    }
}
