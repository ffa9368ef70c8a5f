/*
 * Holds request summary rows in public static lists, so every screen in the process reads and
 * writes the same data. Each row is a string map, and a change made anywhere is seen by all
 * readers at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Request summaries shared between the summary tab and the stacked card list.
 */
public class SessionData {
    public static String currentSection;
    public static ArrayList<HashMap<String, String>> leaveSummaryItems = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> coaSummaryItems = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> otSummaryItems = new ArrayList<>();
}
