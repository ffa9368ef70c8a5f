package unnamed;

/**
 * The type parameter T ties payloadType to the input type of payloadEncoder.
 */
public interface g00 {

    <T> f00<T> a(
            final String name,
            final Class<T> payloadType,
            final b00 transformer,
            final e00<T, byte[]> payloadEncoder);
}
