/*
 * Trims a throwable's stack trace in place, so it starts just below the last frame of the named
 * class, and returns the same throwable.
 */
package unnamed;

import java.util.Arrays;

public final class StackTraceCleaner {

    /** Drops the frames up to and including the last one of {@code classNameToDrop}. */
    public static <T extends Throwable> T sanitize(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIntrinsic = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        // Example: frames [A, X, B, X, C] with X named give lastIntrinsic 3 and leave [C]. With no
        // match, lastIntrinsic stays -1 and the whole trace is kept.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        return throwable;
    }
}
