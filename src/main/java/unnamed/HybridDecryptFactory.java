/*
 * Binds the HybridDecrypt primitive type to a wrapper that tries the keys of a PrimitiveSet. It
 * also owns the shared logger that WrappedHybridDecrypt uses when a prefix-matched key fails to
 * decrypt.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Wraps a {@link PrimitiveSet} of {@link HybridDecrypt} primitives into an {@link WrappedHybridDecrypt}.
 */
public final class HybridDecryptFactory
        implements PrimitiveBinding {
    public static final Logger logger =
            Logger.getLogger(HybridDecryptFactory.class.getName());

    @Override
    public final Class<HybridDecrypt> getPrimitiveClass() {
        return HybridDecrypt.class;
    }

    @Override
    public final Class<HybridDecrypt> getKeyClass() {
        // Reports HybridDecrypt as the key class as well, the same class as the primitive.
        return HybridDecrypt.class;
    }

    @Override
    public final Object
        wrap(PrimitiveSet primitiveSet) {
        return new WrappedHybridDecrypt(primitiveSet);
    }

    public static Logger getLogger() {
        return logger;
    }
}
