/*
 * Number-backed enum whose only constant is UNRECOGNIZED. forNumber skips that constant, so it
 * returns null for every number.
 */
package unnamed;

/** A hash type. */
public enum KeyProto2 {
    UNRECOGNIZED(-1);

    public final int number;

    KeyProto2(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    public static KeyProto2 forNumber(int number) {
        for (KeyProto2 value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
