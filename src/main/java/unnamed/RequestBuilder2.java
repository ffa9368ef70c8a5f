/*
 * Builder for KeyRequest messages that starts from the default instance. If the builder was
 * already built, each setter first calls copyOnWrite and clears isBuilt. It then writes its field
 * and returns this for chaining.
 */
package unnamed;

public final class RequestBuilder2 extends
    GeneratedBuilder<KeyRequest, RequestBuilder2> implements
    MessageOrBuilder {
  public RequestBuilder2() {
    super(KeyRequest.defaultInstance());
  }

  public final RequestBuilder2 setName(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    KeyRequest.setName(instance, value);
    return this;
  }

  /**
   * The init argument is not read; this matches the no-argument constructor.
   */
  public RequestBuilder2(SwitchMapHolder init) {
    super(KeyRequest.defaultInstance());
  }

  public final RequestBuilder2 setData(ByteInput value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    KeyRequest.setData(instance, value);
    return this;
  }

  public final RequestBuilder2 setValue(KeyMaterialType value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    KeyRequest.setValue(instance, value);
    return this;
  }

}
