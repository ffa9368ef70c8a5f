package unnamed;

import org.json.JSONObject;

/**
 * Parses the photo-upload answer (common fields only).
 */
public class ClientOptions extends BaseMenuParser {
    @Override
    public UploadResponse parse(String response) {
        UploadResponse result = new UploadResponse();
        try {
            parseBase(result, new JSONObject(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
