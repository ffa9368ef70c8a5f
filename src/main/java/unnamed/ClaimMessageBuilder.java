/*
 * Builder for ClaimMessage, starting from the default instance. If the builder has already built,
 * setValue calls copyOnWrite and clears isBuilt before writing the value, then returns itself so
 * calls can be chained.
 */
package unnamed;

public final class ClaimMessageBuilder extends GeneratedBuilder<ClaimMessage, ClaimMessageBuilder>
    implements MessageOrBuilder {
  public final ClaimMessageBuilder setValue(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ClaimMessage.setValue(instance, value);
    return this;
  }

  public ClaimMessageBuilder() {
    super(ClaimMessage.getDefaultInstance());
  }

  public ClaimMessageBuilder(EnumOrdinalMap switchMap) {
    super(ClaimMessage.getDefaultInstance());
  }
}
