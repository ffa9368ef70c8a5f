/*
 * Binds the Aead type to a wrapper: wrap turns a PrimitiveSet into a PrefixAeadWrapper, and both
 * class getters report Aead. A shared class logger is exposed by getLogger.
 */
package unnamed;

import java.util.logging.Logger;

public final class LogDescriptor implements PrimitiveBinding {
    public static final Logger LOGGER = Logger.getLogger(LogDescriptor.class.getName());
    @Override
    public final Object wrap(PrimitiveSet input) {
        return new PrefixAeadWrapper(input);
    }

    @Override
    public final Class<Aead> getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Class<Aead> getKeyClass() {
        return Aead.class;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
