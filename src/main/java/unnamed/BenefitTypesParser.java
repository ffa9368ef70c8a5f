package unnamed;

import android.content.Context;

import org.json.JSONArray;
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
        container.items = new java.util.ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            parseBase(container, object);
            JSONArray types = object.optJSONArray("claimTypes");
            for (int i = 0; types != null && i < types.length(); i++) {
                Employee type = new Employee();
                type.code = types.optJSONObject(i).optString("code");
                type.subTypeOid = types.optJSONObject(i).optString("subTypeOid");
                type.genericCodeOid = types.optJSONObject(i).optString("genericCodeOid");
                type.description = types.optJSONObject(i).optString("description");
                container.items.add(type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return container;
    }
}
