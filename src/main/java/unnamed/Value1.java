/*
 * Empty message bound to envelopeFile's message type at index 0; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 1.
 */
public final class Value1 extends EmptyMessage {
    public static final Value1 DEFAULT_INSTANCE = new Value1();

    public Value1() {
        super(Descriptors.envelopeFile.getMessageTypes().get(0));
    }

    @Override
    protected final Value1 create() {
        return new Value1();
    }
}
