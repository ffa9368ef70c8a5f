/*
 * Builds its reflected Sequence lazily. The first delegate call runs asView and later calls reuse
 * the result; a null result is computed again on the next call.
 */
package unnamed;

/**
 * A callable reference that computes its reflected form once (asView) and forwards to it.
 */
public abstract class ForwardingCache implements Sequence {
    private Sequence reflected;

    protected abstract Sequence asView();

    public Sequence delegate() {
        if (reflected == null) {
            reflected = asView();
        }
        return reflected;
    }
}
