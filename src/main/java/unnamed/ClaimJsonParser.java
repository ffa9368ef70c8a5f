package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the claim-form JSON into a RequestInfo. The currency code is also kept on the parser so
 * parseMultiRecords can fall back to it.
 */
public class ClaimJsonParser extends BaseMenuParser {
	public String defaultCurrencyCode;
	public ClaimJsonParser(Context c){
	}
	
	@Override
	public ApiResult parse(String self){
		RequestInfo i = new RequestInfo();
		try {
			JSONObject response = new JSONObject(self);
			i.genericCodeOid = response.optString("genericCodeOid");
			i.empOid = response.optString("empOid");
			i.defaultCurrencyOid = response.optString("defaultCurrencyOid");
			i.defaultCurrencyCode = response.optString("defaultCurrencyCode");
			// Must be set before parseClaimHeaders runs, because multi-record entries without a
			// currency take this value.
			defaultCurrencyCode =response.optString("defaultCurrencyCode");
			i.showFileAttachment = response.optString("showFileAttachment");
			i.isMandatoryRemarks = response.optString("isMandatoryRemarks");
			i.isMandatoryFileAttachment = response.optString("isMandatoryFileAttachment");
			i.noClaimLimit = response.optString("noClaimLimit");
			
			// Date limits are read only when noClaimLimit is exactly "N", ignoring case. A missing
			// key gives "", so no dates are parsed.
			if(response.optString("noClaimLimit").equalsIgnoreCase("N")){
				i.dateDetails = parseDateDetails(response);
			}
			
			JSONArray claimAmounts = response.optJSONArray("claimDet");
			if(claimAmounts != null && claimAmounts.length() > 0){
				i.claimAmounts = parseClaimAmounts(claimAmounts);
			}
			
			JSONArray headers = response.optJSONArray("claimHeaders");
			if(headers != null && headers.length() > 0){
				i.claimHeaders = parseClaimHeaders(headers);
			}
			
			parseBase(i,response);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return i;
	}
	
	/**
	 * Each header becomes a FormField. Its multi-record options are keyed by the header's id.
	 */
	public final ArrayList<FormField> parseClaimHeaders(JSONArray approverArray) {
		ArrayList<FormField> values = new ArrayList<FormField>();

		for(int i=0;i<approverArray.length();i++){
			FormField f = new FormField();
			// optJSONObject returns null for an entry that is not an object, and the chained call
			// would then throw a NullPointerException.
			f.id = approverArray.optJSONObject(i).optString("id");
			f.displayName =approverArray.optJSONObject(i).optString("dispName");
			f.placeholder ="";
			f.mandatory = approverArray.optJSONObject(i).optString("isMandatory");
			
			JSONArray multiRecords = approverArray.optJSONObject(i).optJSONArray("multirecord");
			if(multiRecords != null && multiRecords.length() > 0){
				f.multiRecords = parseMultiRecords(multiRecords,f.id);
			}
		
			values.add(f);

		}
		
		return values;
	}
	
	public final ArrayList<MultiRecord> parseMultiRecords(JSONArray array,String id) {
		ArrayList<MultiRecord> records = new ArrayList<MultiRecord>();
		
		// only the first entry is read; entries are "name|currency"
		for(int i=0;i<1;i++){
			// An entry such as "Meal|USD" gives name "Meal", currency "USD" and key "id|Meal".
			// Anything without a '|' falls back to the header id and the default currency.
			String currency = array.optString(i);
			MultiRecord r  = new MultiRecord();
			String values[] = currency.split("\\|");
			if(values.length > 1 ){
				r.name = values[0];
				r.currency = values[1];
				r.key = id +"|" +values[0];
			}
			else {
				r.name = id;
				r.currency = defaultCurrencyCode;
				r.key = id +"|" + defaultCurrencyCode;
			}
			
			records.add(r);

		}
		
		return records;
	}

	public final ArrayList<ClaimAmount> parseClaimAmounts(JSONArray array) {
		ArrayList<ClaimAmount> values = new ArrayList<ClaimAmount>();
		
		for(int i=0;i<array.length();i++){
			ClaimAmount c = new ClaimAmount();
			c.name = array.optJSONObject(i).optString("dispName");
			c.value = array.optJSONObject(i).optString("value");
			values.add(c);
		}
		
		return values;
	}
	
	/**
	 * The start and end dates are stored as the pair's key and value. This throws a
	 * NullPointerException if "dateDetails" is absent while noClaimLimit is "N".
	 */
	public final KeyValuePair parseDateDetails(JSONObject object) {
		JSONObject valueObject = object.optJSONObject("dateDetails");
		KeyValuePair pair = new KeyValuePair();
		pair.key = valueObject.optString("startDate");
		pair.value = valueObject.optString("endDate");
		valueObject.optString("currentDate");
		return pair;
	}
	
}
