/*
 * Splits a version string on dots and orders two versions by comparing their parts as integers,
 * one position at a time.
 */
package unnamed;

/**
 * A dotted version name ("1.10.2"), compared part by part as numbers.
 */
public class AppVersion implements Comparable<AppVersion> {

    public final String[] parts;

    public AppVersion(String version) {
        parts = version.trim().split("\\.");
    }

    @Override
    public int compareTo(AppVersion other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0". A part with more digits than an
            // int can hold makes parseInt throw NumberFormatException.
            int mine = i < parts.length ? number(parts[i]) : 0;
            int theirs = i < other.parts.length ? number(other.parts[i]) : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        // Keeps only the leading digits of the part, so "10rc1" gives 10 and "rc" gives 0.
        String digits = part.replaceFirst("(?s)\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
