/*
 * Returns a new, empty group map on every call, so a caller filling it affects no later call.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The drawer's built-in menu groups; the menu itself comes from the server.
 */
public class MenuDataProvider {

    public static HashMap<String, List<String>> getGroupedMenu() {
        return new HashMap<>();
    }
}
