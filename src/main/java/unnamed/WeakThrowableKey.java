/*
 * Weak reference that serves as a hash key and compares throwables by identity.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak map key that compares throwables by identity.
 */
public final class WeakThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    public WeakThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // The hash is taken at construction, so it stays stable after the referent is collected
        // and the cleared key can still be found and removed.
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two distinct keys are equal only while both point to the same live throwable. Once
        // cleared, a key equals only itself.
        return obj instanceof WeakThrowableKey && ((WeakThrowableKey) obj).get() == get() && get() != null;
    }
}
