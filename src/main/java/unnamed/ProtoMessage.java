/*
 * Message with an int bit field and a ByteInput field, built around one shared default instance.
 * Parsing and newBuilder both start from that default, and dynamicMethod answers numbered requests
 * coming from BaseMessage.
 */
package unnamed;

public final class ProtoMessage
    extends BaseMessage<ProtoMessage, PayloadBuilder>
    implements
        MessageOrBuilder {
  public int bitField;
  public static final ProtoMessage DEFAULT_INSTANCE;
  /**
   * Starts as ByteInput.EMPTY, so a new message never holds null here.
   */
  public ByteInput field_ = ByteInput.EMPTY;
  static {
    // The default must exist before it is registered with BaseMessage.
    DEFAULT_INSTANCE = new ProtoMessage();
    BaseMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static ProtoMessage parseFrom(
      ByteInput data, ExtensionRegistry extensionRegistry)  {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PayloadBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(
      int method, Object arg0, Object arg1) {
    // Shifting by one maps method 1 to case 0. For example, method 4 gives case 3, a new empty
    // message. Values outside 1 to 6 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {
          "", ""
        };
        return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoMessage();
      case 4:
        return new PayloadBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  /**
   * Static setters write directly, without the builder's isBuilt check.
   */
  public static void setBitField(ProtoMessage message, int value) {
    message.bitField = value;
  }

  public static void setField(ProtoMessage message, ByteInput value) {
    message.field_ = value;
  }

  public final int getBitField() {
    return bitField;
  }

  public final ByteInput getField() {
    return field_;
  }
}
