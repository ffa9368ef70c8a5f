/*
 * Builder for KeyProto with setters for value, key and options. Each setter writes through to the
 * instance and returns this for chaining.
 */
package unnamed;

public final class KeyProtoBuilder
    extends GeneratedBuilder<
        KeyProto, KeyProtoBuilder>
    implements
        MessageOrBuilder {
  public KeyProtoBuilder() {
    super(KeyProto.getDefaultInstance());
  }

  public KeyProtoBuilder(EnumOrdinalMap2 access) {
    super(KeyProto.getDefaultInstance());
  }

  public final KeyProtoBuilder setValue(int value) {

    // Once built, copyOnWrite runs first and isBuilt is reset, so later setters skip this step
    // until the next build.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    KeyProto.setValue(instance, value);
    return this;
  }

  public final KeyProtoBuilder setKey(ConfigProto key) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    KeyProto.setKey(instance, key);
    return this;
  }

  public final KeyProtoBuilder setOptions(GeneratedProtoMessage options) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    KeyProto.setOptions(instance, options);
    return this;
  }
}
