/*
 * Holds only UNRECOGNIZED, and forNumber skips that constant, so forNumber returns null for every
 * number, -1 included.
 */
package unnamed;

/** A profile status. */
public enum ProfileStatus {
    UNRECOGNIZED(-1);

    public final int number;

    ProfileStatus(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    public static ProfileStatus forNumber(int number) {
        for (ProfileStatus value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
