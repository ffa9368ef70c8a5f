/*
 * Turns bytes into lowercase hex, two characters per byte, with the high nibble first.
 */
package unnamed;

public final class HexEncoder
{
    public static String toHex(byte[] bytes)
    {
        int i;
        int length = bytes.length;
        StringBuilder stringBuilder = new StringBuilder(length + length);
        for (i = 0; i < length; ++i)
        {
            // Masking removes sign extension: byte -86 becomes 170, whose nibbles 10 and 10 give
            // "aa".
            int value = bytes[i] & 0xFF;
            stringBuilder.append("0123456789abcdef".charAt(value >> 4));
            stringBuilder.append("0123456789abcdef".charAt(value & 0xF));
        }
        return stringBuilder.toString();
    }
}
