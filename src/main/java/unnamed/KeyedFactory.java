package unnamed;

public interface KeyedFactory {

    /**
     * Builds a ValueHolder for key. size is a boxed Integer and may be null.
     */
    public ValueHolder create(final Object key, final Integer size);

}
