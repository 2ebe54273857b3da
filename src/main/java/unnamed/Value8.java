/*
 * Empty message bound to envelopeFile's message type at index 7; create returns a new instance on
 * every call.
 */
package unnamed;

/**
 * Envelope's payload under field 8.
 */
public final class Value8 extends EmptyMessage {
    public static final Value8 DEFAULT_INSTANCE = new Value8();

    public Value8() {
        super(Descriptors.envelopeFile.getMessageTypes().get(7));
    }

    @Override
    protected final Value8 create() {
        return new Value8();
    }
}
