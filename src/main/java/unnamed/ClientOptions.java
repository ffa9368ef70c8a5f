/*
 * Turns the upload response into an UploadResult that holds only the fields parseBase fills.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Parses the photo-upload answer (common fields only).
 */
public class ClientOptions extends BaseMenuParser {
    @Override
    public UploadResult parse(String response) {
        UploadResult result = new UploadResult();
        try {
            parseBase(result, new JSONObject(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
