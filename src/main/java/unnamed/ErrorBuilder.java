/*
 * Builder for RequestProto that sets its value field. After a build, setValue first calls
 * copyOnWrite and resets isBuilt before writing.
 */
package unnamed;

public final class ErrorBuilder
    extends GeneratedBuilder<
        RequestProto, ErrorBuilder>
    implements
        MessageOrBuilder {
  public ErrorBuilder() {
    super(RequestProto.getDefaultInstance());
  }

  public final ErrorBuilder setValue(KeyRequest value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    RequestProto.setValue(instance, value);
    return this;
  }

  public ErrorBuilder(ErrorCodeMap access) {
    super(RequestProto.getDefaultInstance());
  }

}
