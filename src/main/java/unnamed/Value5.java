/*
 * Empty message bound to envelopeFile's message type at index 4; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 5.
 */
public final class Value5 extends EmptyMessage {
    public static final Value5 DEFAULT_INSTANCE = new Value5();

    public Value5() {
        super(Descriptors.envelopeFile.getMessageTypes().get(4));
    }

    @Override
    protected final Value5 create() {
        return new Value5();
    }
}
