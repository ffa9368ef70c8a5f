/*
 * Builder for ByteSource messages; both constructors start from ByteSource's default instance.
 */
package unnamed;

/** Builder of ByteSource. */
public final class ByteSourceBuilder extends GeneratedBuilder<ByteSource, ByteSourceBuilder> {
    public ByteSourceBuilder() {
        super(ByteSource.getDefaultInstance());
    }

    public ByteSourceBuilder(SwitchMap switchMap) {
        super(ByteSource.getDefaultInstance());
    }
}
