package unnamed;

/**
 * The empty message carried by a "mic driver already running" error.
 */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public final String toString() {
        return "MicDriverAlreadyRunning";
    }

    @Override
    public final int hashCode() {
        // The same constant MicDriverAlreadyRunning.hashCode returns for its one possible value.
        return 1320099644;
    }
}
