/*
 * Empty message bound to envelopeFile's message type at index 8; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 9.
 */
public final class Value9 extends EmptyMessage {
    public static final Value9 DEFAULT_INSTANCE = new Value9();

    public Value9() {
        super(Descriptors.envelopeFile.getMessageTypes().get(8));
    }

    @Override
    protected final Value9 create() {
        return new Value9();
    }
}
