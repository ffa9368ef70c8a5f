/*
 * Turns one stored JSON entry into a ListItem. Missing keys give "" or 0, and malformed JSON is
 * logged and yields the default item.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads a stored account entry ({id, name, time, icon_id, screenCode}).
 */
public class ItemParser extends BaseMenuParser {

    @Override
    public ListItem parse(String raw) {
        ListItem item = new ListItem();
        try {
            JSONObject json = new JSONObject(raw);
            item.key = json.optString("id");
            item.title = json.optString("name");
            item.date = json.optLong("time");
            item.iconRes = json.optInt("icon_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
