package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;

/**
 * Declares one generic method that takes a name, a payload class, an Encoding and a byte
 * Transformer, and returns a Transport.
 */
public interface g00 {

    <T> Transport<T> a(
            final String name,
            final Class<T> payloadType,
            final Encoding transformer,
            final Transformer<T, byte[]> payloadEncoder);
}
