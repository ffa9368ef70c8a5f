/*
 * Adds nothing to BinderStub; the descriptor is passed straight to its constructor.
 */
package unnamed;

/**
 * Binder stub base: checks the interface token of each transaction and hands the call to
 * {@link #dispatchTransaction}; the same as BinderStub.
 */
public abstract class StubBase extends BinderStub {
    public StubBase(String descriptor) {
        super(descriptor);
    }
}
