/*
 * An enum that carries a numeric wire value on each constant.
 */
package unnamed;

/** An elliptic curve point format. */
public enum SourceProto {
    UNRECOGNIZED(-1);

    public final int number;

    SourceProto(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    public static SourceProto forNumber(int number) {
        for (SourceProto value : values()) {
            // UNRECOGNIZED is skipped, so -1 and any unknown number give null. With no other
            // constant declared, every number gives null.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
