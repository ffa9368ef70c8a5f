/*
 * Cache exposed as a Table: lookup calls get, entry forwards to the delegate cast to Table, and
 * asView registers this object with Sealer before returning it.
 */
package unnamed;

public abstract class AbstractCache extends ForwardingCache implements Table {

    @Override
    public Object lookup(final Object o) {
        return get(o);
    }

    @Override
    public Table.Entry entry() {
        return ((Table) this.delegate()).entry();
    }

    @Override
    public Sequence asView() {
        Sealer.registerFunction(this);
        return this;
    }

}
