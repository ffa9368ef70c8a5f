/*
 * Parses the claim type list into a GroupContainer: first the shared status fields, then
 * RequestConfig.readClaimTypes fills the items.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the benefit claim types: {"claimTypes":[{code, subTypeOid, genericCodeOid, description}]}.
 */
public class BenefitTypesParser extends BaseMenuParser {

    public BenefitTypesParser(Context context) {
    }

    @Override
    public ApiResult parse(String response) {
        GroupContainer container = new GroupContainer();
        // Items start as an empty list, so a response that is not JSON still returns a container
        // with no items instead of null.
        container.items = new java.util.ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            parseBase(container, object);
            RequestConfig.readClaimTypes(object.optJSONArray("claimTypes"), container.items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return container;
    }
}
