package unnamed;

import java.io.IOException;

public interface ByteEncoder<T> {
    /**
     * Encode the given object as a byte array.
     *
     * @param value The object to encode.
     * @return The encoded object as a byte array.
     * @throws IOException If encoding failed.
     */
    byte[] encode(T value) throws IOException;
}
