/*
 * Parses a payslip JSON response into an EntryQueue. After the base fields, each entry of the
 * blocks array becomes a Record with its title, a header list and one Item per block record. Items
 * in the first block are read as CTC figures by parseCtc; items in every later block are read by
 * parseSummary as pay element summaries with monthly points. Amount strings go through
 * parseAmount. On any exception the error is printed and the partly built queue is returned, and
 * advance and pruneBlanks are skipped.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayslipJsonParser extends BaseMenuParser {

    @Override
    public EntryQueue parse(String response) {
        EntryQueue searchResponse = new EntryQueue();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Base fields are read first, so they are kept even if a later step fails.
            parseBase(searchResponse,jsonObject);

            String formPadding = jsonObject.optString("pin");
            String buzzAdId = jsonObject.optString("");
            String total = jsonObject.optString("token");
            String presultCount = jsonObject.optString("");
            String type = jsonObject.optString("");

            searchResponse.entries = new ArrayList<>();

            JSONArray recordsArray = jsonObject.optJSONArray("blocks");
            // optJSONArray returns null when blocks is missing. length() on null then throws
            // NullPointerException, which the catch below handles.
            for (int i = 0; i < recordsArray.length(); i++) {
                JSONObject recordObject = recordsArray.optJSONObject(i);
                // Record and Item are inner classes, so each one is created through the
                // searchResponse instance.
                EntryQueue.Record record = searchResponse.new Record();

                record.id = recordObject.optString("blockTitle");
                record.words = parseStringList(recordObject.optJSONArray("blockHeaders"));
                record.items = new ArrayList<>();
                JSONArray blockRecordsArray = recordObject.optJSONArray("blockRecords");

                for (int j = 0; j < blockRecordsArray.length(); j++) {

                    EntryQueue.Item item = searchResponse.new Item();
                    JSONObject itemObject = blockRecordsArray.optJSONObject(j);
                    // The block index, not the record index, picks the parser. For example, every
                    // record of block 0 goes to parseCtc, and records of block 1 and later go to
                    // parseSummary.
                    if ( i == 0 ){
                        parseCtc(item,itemObject);
                    }else{
                        parseSummary(item,itemObject);
                    }
                    record.items.add(item);
                }
                searchResponse.entries.add(record);
            }
            // Reached only when every block parsed without an exception.
            searchResponse.advance();
            searchResponse.pruneBlanks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchResponse;
    }

    /**
     * Maps a pay element to an Item: the code, type and component strings, the payable balance as
     * width and the paid-to-date amount as height. It adds one Point per MutliRecord entry. A
     * missing paidTilDateWitUrl object or MutliRecord array throws NullPointerException, and the
     * caller's catch handles it.
     */
    public final EntryQueue.Item parseSummary(EntryQueue.Item item, JSONObject itemObject) {
        String ele = itemObject.optString("payEleCode");
        String type = itemObject.optString("payEleType");
        String comp = itemObject.optString("payComp");
        float pay = parseAmount(itemObject.optString("balPayble"));
        JSONObject payCurrency = itemObject.optJSONObject("paidTilDateWitUrl");
        float currency = parseAmount(payCurrency.optString("amount"));

        item.code = ele;
        item.name = type;
        item.label = comp;
        item.width = pay;
        item.height = currency;
        item.points =  new ArrayList<>();
        JSONArray multiRecord = itemObject.optJSONArray("MutliRecord");
        for (int i = 0; i < multiRecord.length(); i++) {
            EntryQueue.Item.Point point = item.new Point();
            JSONObject recordObject = multiRecord.optJSONObject(i);
            String itemName = recordObject.optString("");
            float months = parseAmount(recordObject.optString(""));
            float paidMonthly = parseAmount(recordObject.optString(""));

            // Each point stores the two parsed amounts as its x and y.
            point.x = months;
            point.y = paidMonthly;
            item.points.add(point);
        }
        return item;
    }

    /**
     * Catches its own exceptions, so a bad amount leaves the later fields unset without stopping
     * the block. For example, a monthlyCTC of "1,200" becomes 1200 in startX, and annualCTC fills
     * startY.
     */
    public final EntryQueue.Item parseCtc(EntryQueue.Item item,JSONObject itemObject) {
        try {
            float ctcMonthly = parseAmount(itemObject.optString("monthlyCTC"));
            float ctc = parseAmount(itemObject.optString("annualCTC"));
            String year = itemObject.optString("");
            float grossCurrent = parseAmount(itemObject.optString(""));

            item.startX = ctcMonthly;
            item.startY = ctc;
            item.text = year;
            item.endX = grossCurrent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;

    }

    /**
     * Strips thousands separators before parsing, so "12,500.50" becomes 12500.5. Null or
     * whitespace-only input gives 0, and other non-numeric text throws NumberFormatException.
     */
    public final float parseAmount(String optString) {
        if ( optString == null || optString.trim().isEmpty() ){
            return (float) 0.0;
        }
        String result = optString.replaceAll(",","");
        return Float.parseFloat(result);
    }

    /**
     * Returns an empty list for a missing array. optString converts each entry to text, so no
     * entry makes it throw.
     */
    public final ArrayList<String> parseStringList(JSONArray blockHeaders) {
        ArrayList<String> headers = new ArrayList<>();
        if ( blockHeaders == null){
            return headers;
        }
        for (int i = 0; i < blockHeaders.length(); i++) {
            headers.add(blockHeaders.optString(i));
        }
        return headers;
    }
}
