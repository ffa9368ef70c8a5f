/*
 * Builder for KekKey that starts from the default instance. Each setter first checks whether the
 * instance has already been built. If it has, the setter calls copyOnWrite and clears isBuilt,
 * then writes through KekKey's static setter.
 */
package unnamed;

public final class KekKeyBuilder extends
        GeneratedBuilder<KekKey, KekKeyBuilder>
        implements MessageOrBuilder {
    public KekKeyBuilder() {
        super(KekKey.getDefaultInstance());
    }

    public final KekKeyBuilder setFormat(
            KekKeyFormat value) {
        // Copying first keeps a message already returned by a build from seeing this change.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        KekKey.setFormat(instance, value);
        return this;
    }

    public final KekKeyBuilder setVersion(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        KekKey.setVersion(instance, value);
        return this;
    }
}
