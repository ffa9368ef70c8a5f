/*
 * Mutable serializable box. toString prints "null" when value is null, because it uses
 * String.valueOf.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
