/*
 * Maps each ciphertext prefix to the primitives whose key produces it, in a concurrent map.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The primitives of a keyset, looked up by the ciphertext prefix of their key. */
public final class PrimitiveSet<P> {
    public final Map<String, List<PrimitiveEntry<P>>> primitives = new ConcurrentHashMap<>();

    public final List<PrimitiveEntry<P>> getPrimitives(byte[] prefix) {
        // ISO-8859-1 maps every byte to one char, so distinct prefixes give distinct keys; a miss
        // yields an empty list, and a hit is copied so callers cannot change the stored list.
        List<PrimitiveEntry<P>> found = primitives.get(new String(prefix, StandardCharsets.ISO_8859_1));
        return found == null ? Collections.<PrimitiveEntry<P>>emptyList() : new ArrayList<>(found);
    }
}
