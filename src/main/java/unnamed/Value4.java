/*
 * Empty message bound to envelopeFile's message type at index 3; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 4.
 */
public final class Value4 extends EmptyMessage {
    public static final Value4 DEFAULT_INSTANCE = new Value4();

    public Value4() {
        super(Descriptors.envelopeFile.getMessageTypes().get(3));
    }

    @Override
    protected final Value4 create() {
        return new Value4();
    }
}
