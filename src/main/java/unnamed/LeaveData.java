/*
 * Process-wide static store for subordinate leave data: the summaries, the chosen leave type, and
 * one list per leave type whose maps group leave records by status key. All of it is shared
 * mutable state with no reset method, so whatever fills a list must clear it first or entries pile
 * up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subordinate leave data shown by SubordinateSummaryList: the summaries, the selected leave type and,
 * per leave type, maps from a status key ("CLPEN", "PLCAN", "PEN" ...) to the leave records.
 */
public class LeaveData {
    /**
     * Each summary is a flat map of string fields.
     */
    public static ArrayList<HashMap<String, String>> leaveSummaries = new ArrayList<>();
    public static String selectedLeaveType = "";
    /**
     * Each entry maps a status key such as "PEN" to the records with that status, and each record
     * is a string-to-string map.
     */
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> casualLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> privilegeLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> compensatoryOffLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> advanceLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> marriageLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> paternityLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> workFromHomeLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> workHomeLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sickLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> studyLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> examLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> regionalLeaves = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> allLeaves = new ArrayList<>();
}
