/*
 * Adapts a log call to ResponseHandler.onResponse. The component, level, throwable, flow bytes and
 * MDC map are passed on unchanged and in the same order.
 */
package unnamed;

import java.util.Map;

/**
 * Passes calls on to an {@link ResponseHandler}.
 */
public final class LogForwarder {

    public final ResponseHandler delegate;

    public LogForwarder(ResponseHandler host) {
        this.delegate = host;
    }

    public final void log(String component, int errorLevel, Throwable throwable, byte[] flowInfo, Map mdcValues) {
        delegate.onResponse(component, errorLevel, throwable, flowInfo, mdcValues);
    }
}
