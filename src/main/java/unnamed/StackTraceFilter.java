package unnamed;

/**
 * A stack trace filter.
 */
public interface StackTraceFilter {
    /**
     * Filters a stack trace.
     *
     * @param trace array with the stack trace elements
     * @return the filtered array
     */
    StackTraceElement[] filter(StackTraceElement[] trace);
}
