/*
 * Builder for ReplyMessage whose only constructor starts from the default instance.
 */
package unnamed;

public final class ReplyMessageBuilder extends GeneratedBuilder<ReplyMessage, ReplyMessageBuilder>
    implements MessageOrBuilder {
  public ReplyMessageBuilder(ProtoSwitchMap switchMap) {
    super(ReplyMessage.getDefaultInstance());
  }
}
