package unnamed;

import java.util.logging.Logger;

public final class LogDescriptor implements DescriptorFactory {
    public static final Logger LOGGER = Logger.getLogger(LogDescriptor.class.getName());
    @Override
    public final Object create(PrimitiveSet input) {
        return new ProtoParser(input);
    }

    @Override
    public final Class<LogMessage> getMessageClass() {
        return LogMessage.class;
    }

    @Override
    public final Class<LogMessage> getProtoClass() {
        return LogMessage.class;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
