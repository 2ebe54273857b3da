/*
 * Empty message bound to envelopeFile's message type at index 6; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 7.
 */
public final class Value7 extends EmptyMessage {
    public static final Value7 DEFAULT_INSTANCE = new Value7();

    public Value7() {
        super(Descriptors.envelopeFile.getMessageTypes().get(6));
    }

    @Override
    protected final Value7 create() {
        return new Value7();
    }
}
