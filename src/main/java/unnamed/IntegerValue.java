package unnamed;

@StableType
public interface IntegerValue extends ValueHolder<Integer> {
    @Override // unnamed.ValueHolder
    default Integer getValue() {
        return Integer.valueOf(primitiveValue());
    }

    int primitiveValue();
}
