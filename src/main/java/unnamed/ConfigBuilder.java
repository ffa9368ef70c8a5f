/*
 * Fluent builder that sets the version and two byte fields on a config message and returns this
 * for chaining. Each setter first detaches the instance with copyOnWrite if it was already built,
 * so messages built earlier stay unchanged.
 */
package unnamed;

public final class ConfigBuilder extends GeneratedBuilder<ConfigProto, ConfigBuilder> implements MessageOrBuilder {

  public final ConfigBuilder setVersion(int version) {
    // Once built, the instance is shared with the built message, so it must be copied before any
    // field is written.
    if(this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }
    ConfigProto.setVersion(this.instance, version);
    return this;
  }

  public final ConfigBuilder setPayloadRef(ByteSource payloadRef) {
    if(this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }
    ConfigProto.setKeyData(this.instance, payloadRef);
    return this;
  }

  public final ConfigBuilder setBytes(ByteInput bytes) {
    if(this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }
    ConfigProto.setValue(this.instance, bytes);
    return this;
  }

  public ConfigBuilder() {
    super(ConfigProto.getDefaultInstance());
  }

  public ConfigBuilder(ConfigEnumIndexMap access) {
    super(ConfigProto.getDefaultInstance());
  }
}
