/*
 * Empty message bound to envelopeFile's message type at index 2; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 3.
 */
public final class Value3 extends EmptyMessage {
    public static final Value3 DEFAULT_INSTANCE = new Value3();

    public Value3() {
        super(Descriptors.envelopeFile.getMessageTypes().get(2));
    }

    @Override
    protected final Value3 create() {
        return new Value3();
    }
}
