/*
 * Empty message bound to envelopeFile's message type at index 5; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 6.
 */
public final class Value6 extends EmptyMessage {
    public static final Value6 DEFAULT_INSTANCE = new Value6();

    public Value6() {
        super(Descriptors.envelopeFile.getMessageTypes().get(5));
    }

    @Override
    protected final Value6 create() {
        return new Value6();
    }
}
