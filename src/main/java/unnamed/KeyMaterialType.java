/*
 * Enum of key material kinds with wire numbers; forNumber maps a number back to its constant.
 */
package unnamed;

/** The kind of key material a key holds. */
public enum KeyMaterialType {
    UNKNOWN_KEYMATERIAL(0),
    SYMMETRIC(1),
    ASYMMETRIC_PRIVATE(2),
    ASYMMETRIC_PUBLIC(3),
    REMOTE(4),
    UNRECOGNIZED(-1);

    public final int number;

    KeyMaterialType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    /**
     * A linear scan that skips UNRECOGNIZED, so forNumber(4) gives REMOTE while forNumber(-1) or
     * forNumber(7) gives null.
     */
    public static KeyMaterialType forNumber(int number) {
        for (KeyMaterialType value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
