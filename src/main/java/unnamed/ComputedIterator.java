/*
 * Lazily yields elements produced by a subclass's computeNext, buffering one value at a time.
 * hasNext computes and caches the next value, next hands it out and clears the buffer, and
 * computeNext signals exhaustion by calling endOfData. The state codes are 1 (value ready), 2
 * (needs computing), 3 (done) and 4 (computing).
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ComputedIterator<T> implements Iterator<T> {
    @NullableDecl
    public T nextValue;
    public int state = 2;

    public abstract T computeNext();

    // Marks the end of the iteration; computeNext returns this value when no elements remain.
    @NullableDecl
    public final T endOfData() {
        state = 3;
        return null;
    }

    @Override
    public final boolean hasNext() {
        switch (state) {
            case 4:
                throw new IllegalStateException();
            case 1:
                return true;
            case 3:
                return false;
            default:
                // Setting 4 before computeNext means an exception thrown there leaves the iterator
                // stuck in state 4, so later hasNext calls throw IllegalStateException instead of
                // retrying.
                state = 4;
                nextValue = computeNext();
                // this is observable in case we get an exception...
                if (state != 3) {
                    state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2;
        T result = nextValue;
        // Clearing the slot drops the iterator's reference to the element it just returned.
        nextValue = null;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
