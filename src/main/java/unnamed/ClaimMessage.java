/*
 * Defines a message type with an int value on top of BaseMessage. dynamicMethod answers the base
 * class's numbered requests, and the default instance is registered when the class loads, so
 * parseFrom and newBuilder start from it.
 */
package unnamed;

public final class ClaimMessage extends BaseMessage<ClaimMessage, ClaimMessageBuilder> implements MessageOrBuilder {
  public static final ClaimMessage defaultInstance = new ClaimMessage();
  public int flags;
  public int value;

  public final int getValue() {
    return this.value;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
    // The argument is shifted down by one: 1 returns byte 1, 3 message info built from the default
    // instance, 4 a new message, 5 a new builder, 6 the shared default instance, and any other
    // number null.
    switch (methodToInvoke - 1) {
      default: {
        return null;
      }
      case 0: {
        return (byte)1;
      }
      case 5: {
        return defaultInstance;
      }
      case 4: {
        return new ClaimMessageBuilder(null);
      }
      case 3: {
        return new ClaimMessage();
      }
      case 2: {
        Object[] fields = new Object[]{"", ""};
        return BaseMessage.newMessageInfo(defaultInstance, "", fields);
      }
    }
  }

  public static ClaimMessage getDefaultInstance() {
    return defaultInstance;
  }

  static {
    BaseMessage.registerDefaultInstance(ClaimMessage.class, defaultInstance);
  }

  public static void setValue(ClaimMessage message, int value) {
    message.value = value;
  }

  public static ClaimMessage parseFrom(ByteInput data, ExtensionRegistry extensionRegistry) {
    return BaseMessage.parseFrom(defaultInstance, data, extensionRegistry);
  }

  public static ClaimMessageBuilder newBuilder() {
    return defaultInstance.createBuilder();
  }


}
