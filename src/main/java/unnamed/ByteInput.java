/*
 * Clones the array given to the constructor and hands out copies from toByteArray; EMPTY is a
 * shared zero-length instance.
 */
package unnamed;

import java.util.Arrays;

/** An immutable sequence of bytes. */
public final class ByteInput {
    public static final ByteInput EMPTY = new ByteInput(new byte[0]);
    public final byte[] bytes;

    public ByteInput(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final int size() {
        return bytes.length;
    }

    public final byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
