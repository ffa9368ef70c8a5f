/*
 * Shared, process-wide storage of nested record lists, reachable through static fields and not
 * tied to any one instance. No code here fills, reads or clears them, so their contents last until
 * other code changes them. Each section list holds maps from a key to a list of string-to-string
 * rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class AppendixData extends BaseFragment {
    /**
     * These thirteen section lists share one shape: each element maps a key to its own list of
     * rows, and each row maps string field names to string values. All of them start empty.
     */
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionOneRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionTwoRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionThreeRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionFourRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionFiveRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionSixRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionSevenRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionEightRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionNineRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionTenRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionElevenRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionTwelveRecords = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sectionThirteenRecords = new ArrayList<>();

    /**
     * A flat list of string-to-string rows, separate from the sectioned lists above.
     */
    public static ArrayList<HashMap<String, String>> rowList = new ArrayList<>();

    /**
     * Starts as null and stays null until some caller assigns it.
     */
    public static String currentYear;
}
