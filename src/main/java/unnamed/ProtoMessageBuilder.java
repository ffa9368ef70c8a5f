/*
 * Builder for ConfigProto that starts from the default instance and writes through the static
 * ConfigProto setters. Each setter first runs copyOnWrite and clears isBuilt if the builder was
 * already built, then returns this for chaining. setFlags sets the version, setPayload the value
 * and setParams the key data.
 */
package unnamed;

public final class ProtoMessageBuilder
        extends GeneratedBuilder<ConfigProto, ProtoMessageBuilder> implements MessageOrBuilder {
    public ProtoMessageBuilder() {
        super(ConfigProto.getDefaultInstance());
    }

    public final ProtoMessageBuilder setFlags(int value) {
        // After a build, the first setter copies before writing and clears the flag, so later
        // setters in the same chain skip the copy.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setVersion(instance, value);
        return this;
    }

    public ProtoMessageBuilder(MethodSwitchMap access) {
        super(ConfigProto.getDefaultInstance());
    }

    public final ProtoMessageBuilder setPayload(ByteInput value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // Uses the same copy-before-write step as setFlags.
        ConfigProto.setValue(instance, value);
        return this;
    }

    public final ProtoMessageBuilder setParams(ByteSource value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // Uses the same copy-before-write step as setFlags.
        ConfigProto.setKeyData(instance, value);
        return this;
    }
}
