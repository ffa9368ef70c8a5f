/*
 * Fluent builder for a PayrollRecord that sets three message-valued fields and returns this for
 * chaining. Each setter first detaches the instance with copyOnWrite if it was already built, so
 * records built earlier keep their values.
 */
package unnamed;

public final class RequestBuilder extends GeneratedBuilder<PayrollRecord, RequestBuilder> implements MessageOrBuilder {

  public final RequestBuilder setFilter(StatusMessage filter) {
    if(this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }

    // The filter is stored through setPrimaryInfo, request through setSecondaryInfo and source
    // through setStatus.
    PayrollRecord.setPrimaryInfo(this.instance, filter);
    return this;
  }

  public final RequestBuilder setRequest(RequestProto request) {
    if(this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }

    PayrollRecord.setSecondaryInfo(this.instance, request);
    return this;
  }

  public final RequestBuilder setSource(SourceProto source) {
    if(this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }

    PayrollRecord.setStatus(this.instance, source);
    return this;
  }

  public RequestBuilder() {
    super(PayrollRecord.getDefaultInstanceForType());
  }

  public RequestBuilder(SwitchMap access) {
    super(PayrollRecord.getDefaultInstanceForType());
  }
}
