/*
 * Parses a response string into an ErrorInfo2, filling it through parseBase. Malformed JSON is
 * logged and returns null.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthStatusParser extends BaseMenuParser {
	public AuthStatusParser(Context c){
	}
	
	@Override
	public ErrorInfo2 parse(String self){
		ErrorInfo2 i = new ErrorInfo2();
		try {
			JSONObject response = new JSONObject(self);
			response.optString("status");
			response.optString("AuthenticationStatus");
			parseBase(i,response);
			
		} catch (JSONException e) {
			e.printStackTrace();
			// Callers must handle null here, because the success path always returns an object.
			i = null;
		}
		
		return i;
	}
}
