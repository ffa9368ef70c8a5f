package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply to a claim submission: the envelope and its message.
 */
public class ReceiptJsonParser extends BaseMenuParser {

    @Override
    public ApiResult parse(String response) {
        ReceiptInfo info = new ReceiptInfo();
        try {
            JSONObject object = new JSONObject(response);
            parseBase(info, object);
            // message stays null when the key is missing; on malformed JSON the exception is
            // printed and an unfilled ReceiptInfo is still returned.
            info.message = object.optString("message", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
