package unnamed;

/**
 * All state lives in the delegate. Each constructor builds it a different way.
 */
public final class DelegatingAdapter extends EncodableObject {
    public final IdentifierStructure delegate;

    public DelegatingAdapter(Config config) {
        this.delegate = new IdentifierStructure(config);
    }

    public DelegatingAdapter(Config config, EncodableObject value) {
        this.delegate = new IdentifierStructure(config, value);
    }

    public DelegatingAdapter(EncodedSequence sequence) {
        this.delegate = IdentifierStructure.fromSequence(sequence);
    }

    /**
     * Forwards to the delegate's result.
     */
    @Override // unnamed.EncodableObject
    public final EncodedPrimitive getResult() {
        return this.delegate.getResult();
    }
}
