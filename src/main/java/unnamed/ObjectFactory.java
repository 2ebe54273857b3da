package unnamed;

public final class ObjectFactory implements wg4 {
    /**
     * Every invoke builds a new iw9, and nothing is cached.
     */
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    @Override
    public final Object invoke() {
        return new iw9();
    }
}
