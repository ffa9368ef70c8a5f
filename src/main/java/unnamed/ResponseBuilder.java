/*
 * Builder for KekKeyFormat that starts from its default instance; the constructor argument is not
 * read.
 */
package unnamed;

public final class ResponseBuilder extends
    GeneratedBuilder<KekKeyFormat, ResponseBuilder> implements
    MessageOrBuilder {
  public ResponseBuilder(KekParams builder) {
    super(KekKeyFormat.getDefaultInstance());
  }
}
