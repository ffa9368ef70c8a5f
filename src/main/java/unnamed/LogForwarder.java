package unnamed;

import java.util.Map;

/**
 * Passes calls on to an {@link lq1}.
 */
public final class LogForwarder {

    public final lq1 delegate;

    public LogForwarder(lq1 host) {
        this.delegate = host;
    }

    public final void log(String component, int errorLevel, Throwable throwable, byte[] flowInfo, Map mdcValues) {
        delegate.a(component, errorLevel, throwable, flowInfo, mdcValues);
    }
}
