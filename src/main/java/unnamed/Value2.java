/*
 * Empty message bound to envelopeFile's message type at index 1; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 2.
 */
public final class Value2 extends EmptyMessage {
    public static final Value2 DEFAULT_INSTANCE = new Value2();

    public Value2() {
        super(Descriptors.envelopeFile.getMessageTypes().get(1));
    }

    @Override
    protected final Value2 create() {
        return new Value2();
    }
}
