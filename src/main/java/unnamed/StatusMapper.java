/*
 * Builds a Status for a failed auth call from its error text, always with the same fixed code.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Turns the error text of a failed auth call into a Status.
 */
public final class StatusMapper {

    /** Internal error, the code for a failure the client cannot classify. */
    private static final int INTERNAL_ERROR = 17499;

    public static Status toStatus(String message) {
        // Only the message varies, so callers cannot tell these failures apart by code.
        return new Status(INTERNAL_ERROR, message);
    }
}
