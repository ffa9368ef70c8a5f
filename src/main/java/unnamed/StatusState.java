/*
 * An enum that carries a numeric wire value on each constant.
 */
package unnamed;

/** An elliptic curve type. */
public enum StatusState {
    UNRECOGNIZED(-1);

    public final int number;

    StatusState(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    public static StatusState forNumber(int number) {
        // UNRECOGNIZED is skipped, so -1 and any unknown number give null. With no other constant
        // declared, every number gives null.
        for (StatusState value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
