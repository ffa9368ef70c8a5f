/*
 * Key-type manager for KEK keys: validateKey rejects formats lacking a KEK URI or a DEK template,
 * createKey builds a version-0 key from a format, and parseKey reads a KekKeyFormat from bytes
 * using an empty extension registry.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KekKeyManager extends KeyTypeManager {

    public KekKeyManager(final KmsRegistry registry, final Class clazz) {
        super(clazz);
    }

    @Override
    public final void validateKey(final BaseMessage proto) {
        try {
            final KekKeyFormat format = (KekKeyFormat) proto;
            // An empty URI or a missing DEK template fails here; the catch passes that exception,
            // or a cast failure, on unchanged through rethrow, since validateKey declares no
            // checked exception.
            if (format.getKekUri().isEmpty() || !format.hasDekTemplate()) {
                throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object createKey(final BaseMessage keyProtos) {
        final KekKeyFormat keyFormat = (KekKeyFormat) keyProtos;
        final KekKeyBuilder kekKeyBuilder;
        (kekKeyBuilder = KekKey.newBuilder()).setFormat(keyFormat);
        kekKeyBuilder.setVersion(0);
        return kekKeyBuilder.build();
    }

    @Override
    public final BaseMessage parseKey(final ByteInput byteInput) {
        return KekKeyFormat.parseFrom(byteInput, ExtensionRegistry.getEmptyRegistry());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
