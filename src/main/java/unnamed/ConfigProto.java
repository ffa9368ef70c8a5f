/*
 * A message with an int version, a ByteInput value and a ByteSource keyData. Its single default
 * instance is built and registered with BaseMessage in the static block, and parseFrom, newBuilder
 * and both default getters all start from that object. The static setters write straight into the
 * message they are given, and dynamicMethod answers numbered requests from BaseMessage.
 */
package unnamed;

public final class ConfigProto extends BaseMessage<ConfigProto, ConfigBuilder> implements MessageOrBuilder {
  public static final ConfigProto DEFAULT_INSTANCE;
  public int version;
  public ByteInput value = ByteInput.EMPTY;
  public ByteSource keyData;

  public static ConfigProto parseFrom(ByteInput byteString, ExtensionRegistry extensionRegistry) {
    return BaseMessage.parseFrom(
        DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static ConfigBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static void setVersion(ConfigProto keyData, int version) {
    keyData.version = version;
  }

  public static ConfigProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ConfigProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final ByteSource getKeyData() {
    // An unset keyData reads as ByteSource's default instance, never null.
    return this.keyData == null ? ByteSource.defaultInstance() : this.keyData;
  }

  public static void setKeyData(
      ConfigProto keyData, ByteSource value) {
    // A null value throws NullPointerException through throw null, and the field is left
    // unchanged.
    if (value != null) {
      keyData.keyData = value;
      return;
    }
    throw null;
  }

  public static void setValue(ConfigProto keyData, ByteInput value) {
    keyData.value = value;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    // For example, 1 returns the byte 1, 3 builds message info from three empty strings, 4 returns
    // a new message, 5 a builder and 6 the shared default; 2 and any other number return null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        Object[] objects = {"", "", ""};
        return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return new ConfigProto();
      case 5:
        return new ConfigBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final int getVersion() {
    return this.version;
  }

  public final ByteInput getValue() {
    return this.value;
  }

  static {
    // This runs on class initialization, so DEFAULT_INSTANCE is set before any static method above
    // can read it.
    ConfigProto config = new ConfigProto();
    DEFAULT_INSTANCE = config;
    BaseMessage.registerDefaultInstance(ConfigProto.class, config);
  }
}
