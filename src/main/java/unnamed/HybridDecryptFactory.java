package unnamed;

import java.util.logging.Logger;

/**
 * Wraps a {@link ck0} of {@link xj0} primitives into an {@link in0}.
 */
public final class HybridDecryptFactory
        implements dk0 {
    public static final Logger logger =
            Logger.getLogger(HybridDecryptFactory.class.getName());

    @Override
    public final Class<xj0> b() {
        return xj0.class;
    }

    @Override
    public final Class<xj0> c() {
        return xj0.class;
    }

    @Override
    public final Object
        a(ck0 primitiveSet) {
        return new in0(primitiveSet, null);
    }

    public static Logger getLogger() {
        return logger;
    }
}
