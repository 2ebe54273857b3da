/*
 * Empty message bound to envelopeFile's message type at index 9, one below its field; create
 * returns new instances.
 */
package unnamed;

/**
 * Envelope's payload under field 10.
 */
public final class Value10 extends EmptyMessage {
    public static final Value10 DEFAULT_INSTANCE = new Value10();

    public Value10() {
        super(Descriptors.envelopeFile.getMessageTypes().get(9));
    }

    @Override
    protected final Value10 create() {
        return new Value10();
    }
}
