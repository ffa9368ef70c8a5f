package unnamed;

public final class PrimitiveKeyFactory implements PrimitiveBinding {
    @Override
    public final Object unwrap(PrimitiveSet primitiveSet){
        return new PrimitiveWrapper(primitiveSet);
    }
    @Override
    public final Class<Primitive> getPrimitiveClass() {
        return Primitive.class;
    }
    @Override
    public final Class<Primitive> getKeyClass() {
        return Primitive.class;
    }
}
