/*
 * Base for API callbacks that sorts a response into success, invalid or error. handleResponse
 * reports a null response as an error with a resource string. It calls onInvalid if the validator
 * rejects the response. Then a status of "success" in any case goes to onSuccess, as does an empty
 * status, and any other status goes to onError with the response message.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

public abstract class ResponseHandler2<T extends ApiResult> {

    public final ResponseHandler3 validator;

    public ResponseHandler2(ResponseHandler3 validator) {
        this.validator = validator;
    }

    public abstract void onSuccess(T res);
    public abstract void onInvalid();
    public abstract void onError(final String errMessage);

    public void handleError(final String message) {
        onError(message);
    }

    public void handleResponse(T response) {
        if (response == null) {
            onError(AndroidApplication.getInstance().getResources().getString(R.string.error_no_response));
            return;
        }

        if (!validator.handleResponse(response)) {
            onInvalid();
            return;
        }

        if (response.status.equalsIgnoreCase("success"))
            onSuccess(response);
        else if (!response.status.isEmpty())
            onError(response.message);
        else {
            onSuccess(response);
        }
    }
}
