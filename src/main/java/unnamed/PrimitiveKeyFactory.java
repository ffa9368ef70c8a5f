/*
 * Binds the Aead primitive: wrap places a primitive set inside a PrefixAeadWrapper, and both class
 * getters report Aead.class.
 */
package unnamed;

public final class PrimitiveKeyFactory implements PrimitiveBinding {
    @Override
    public final Object wrap(PrimitiveSet primitiveSet){
        return new PrefixAeadWrapper(primitiveSet);
    }
    @Override
    public final Class<Aead> getPrimitiveClass() {
        return Aead.class;
    }
    @Override
    public final Class<Aead> getKeyClass() {
        return Aead.class;
    }
}
