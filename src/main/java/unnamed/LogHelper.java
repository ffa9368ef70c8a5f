/*
 * Binds a MeasurementLog to a fixed tag id and two flags, so callers pass only a format and up to
 * three arguments. Missing arguments are sent as null.
 */
package unnamed;

public final class LogHelper {
    public final MeasurementLog logger;
    public final int tagId;
    public final boolean enabled;
    public final boolean verbose;

    /**
     * enabled and verbose are passed unchanged on every call; their effect is decided inside
     * MeasurementLog.log.
     */
    public LogHelper(MeasurementLog measurementLog, int tagId, boolean enabled, boolean verbose) {
        this.logger = measurementLog;
        this.tagId = tagId;
        this.enabled = enabled;
        this.verbose = verbose;
    }

    public final void log(String format) {
        this.logger.log(this.tagId, this.enabled, this.verbose, format, null, null, null);
    }

    public final void log(String format, Object arg) {
        this.logger.log(this.tagId, this.enabled, this.verbose, format, arg, null, null);
    }

    public final void log(String format, Object arg1, Object arg2) {
        this.logger.log(this.tagId, this.enabled, this.verbose, format, arg1, arg2, null);
    }

    public final void log(String format, Object arg1, Object arg2, Object arg3) {
        this.logger.log(this.tagId, this.enabled, this.verbose, format, arg1, arg2, arg3);
    }
}
