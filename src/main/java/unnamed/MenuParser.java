/*
 * Turns a menu JSON reply into a MenuResponse. Each TabMenuDet entry becomes a Record holding its
 * sub-menu Details, and a Logout entry is appended whenever the list is non-empty. Sub-menus with
 * an empty SubMenuId also save their screen code and name to UserSession, and parseBase fills the
 * common fields.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuParser extends BaseMenuParser {

    public final Context context;

    public MenuParser(Context context) {
        this.context = context;
    }

    @Override
    public ApiResult parse(String raw) {

        MenuResponse menuResponse = new MenuResponse();

        try {

            JSONObject jsonObject = new JSONObject(raw);
            // A missing or non-array TabMenuDet gives an empty item list rather than an error.
            JSONArray jsonArray = jsonObject.optJSONArray("TabMenuDet");

            ArrayList<Record> menuList = new ArrayList<>();

            // Logout is added only when the server sent at least one entry; with none, items stays
            // empty.
            if (jsonArray != null && jsonArray.length() > 0) {

                // Add a Logout main menu entry at the end of the list
                JSONObject jsonLogout = new JSONObject();
                jsonLogout.put("MenuName", context.getResources().getString(R.string.logout));
                jsonLogout.put("moduleCode", "Logout");
                jsonLogout.put("MainMenuId", "logout");
                // Writing at index length() appends, so Logout comes last and the loop below
                // builds its Record too.
                jsonArray.put(jsonArray.length(), jsonLogout);

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject menu = jsonArray.getJSONObject(i);

                    Record mainMenu = new Record();

                    mainMenu.name = menu.optString("MenuName");
                    mainMenu.code = menu.optString("moduleCode");
                    mainMenu.label = menu.optString("MainMenuId");
                    // Looks up a drawable named by the lower-cased label. getIdentifier returns 0
                    // when no such drawable exists.
                    mainMenu.priority = context.getResources().getIdentifier(mainMenu.label.toLowerCase(), "drawable", context.getPackageName());

                    JSONArray subMenuArray = menu.optJSONArray("SubMenu");
                    ArrayList<Detail> subMenuList = new ArrayList<>();

                    if (subMenuArray != null) {

                        for (int j = 0; j < subMenuArray.length(); j++) {

                            JSONObject submenu = subMenuArray.getJSONObject(j);

                            // Empty sub-menu objects are skipped.
                            if (submenu.length() != 0) {
                                Detail subMenu = new Detail();

                                subMenu.name = submenu.optString("MenuName");
                                subMenu.code = submenu.optString("screencode");
                                subMenu.label = submenu.optString("SubMenuId");

                                subMenuList.add(subMenu);

                                // Unlike optString above, getString throws when a key is missing.
                                // That JSONException ends the whole parse in the catch below.
                                if (submenu.getString("SubMenuId").equalsIgnoreCase("")) {
                                    UserSession userSession = new UserSession(context);
                                    userSession.setScreenCode(submenu.getString("screencode"));
                                    userSession.setMenuName(submenu.getString("MenuName"));
                                }

                            }
                        }

                        // entries is set only when SubMenu exists, so the appended Logout record
                        // gets none.
                        mainMenu.entries = subMenuList;
                    }

                    menuList.add(mainMenu);
                }


            }

            menuResponse.items = menuList;

            parseBase(menuResponse, jsonObject);

        } catch (Exception e) {
            // Any failure is printed, and the response is returned as filled so far, possibly
            // without items or base fields.
            e.printStackTrace();
        }

        return menuResponse;
    }

}
