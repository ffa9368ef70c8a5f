/*
 * Treats a result as a session failure only when its error code equals authenticationfailure,
 * ignoring case. In that case it notifies the listener and returns false. A null result or a null
 * code counts as valid.
 */
package unnamed;

public class ResponseHandler3 {
    public final SessionListener sessionListener;

    public ResponseHandler3(SessionListener listener) {
        sessionListener = listener;
    }

    public boolean handleResponse(ApiResult apiResult) {
        boolean isSessionValid = true;
        if (apiResult != null && apiResult.errorCode != null) {
            isSessionValid = !apiResult.errorCode.equalsIgnoreCase("authenticationfailure");
        }
        if (!isSessionValid) {
            sessionListener.onSessionExpired();
        }
        return isSessionValid;
    }

}
