/*
 * Holds only UNRECOGNIZED, and forNumber skips that constant, so forNumber returns null for every
 * number, -1 included.
 */
package unnamed;

/** A profile type. */
public enum ProfileType {
    UNRECOGNIZED(-1);

    public final int number;

    ProfileType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    public static ProfileType forNumber(int number) {
        for (ProfileType value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
