/*
 * Builds a PayloadMessage2 from its default instance; setRequest stores the payload and returns
 * this for chaining.
 */
package unnamed;

public final class OptionBuilder2 extends GeneratedBuilder<PayloadMessage2, OptionBuilder2> implements MessageOrBuilder {
    public OptionBuilder2() {
        super(PayloadMessage2.defaultInstance());
    }

    public final OptionBuilder2 setRequest(PayrollRecord settings) {
        // Copying first keeps an already built message unchanged, and clearing isBuilt stops later
        // setters from copying again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PayloadMessage2.setPayload(this.instance, settings);
        return this;
    }

    public OptionBuilder2(IndexMapA access) {
        super(PayloadMessage2.defaultInstance());
    }

}
