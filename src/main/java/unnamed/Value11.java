/*
 * Empty message bound to envelopeFile's message type at index 10, one below its field; create
 * returns new instances.
 */
package unnamed;

/**
 * Envelope's payload under field 11.
 */
public final class Value11 extends EmptyMessage {
    public static final Value11 DEFAULT_INSTANCE = new Value11();

    public Value11() {
        super(Descriptors.envelopeFile.getMessageTypes().get(10));
    }

    @Override
    protected final Value11 create() {
        return new Value11();
    }
}
