package unnamed;

public final class KeyAgreementParams extends ToRE {
    public final UC0 algorithm;
    public final g$T firstKey;
    public final g$T secondKey;
    public final uXKE extraParams;

    public KeyAgreementParams(UC0 algorithm, ob2 firstKey, ob2 secondKey, uXKE extraParams) {
        this.algorithm = algorithm;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.extraParams = extraParams;
    }

    /**
     * Reads positions 0 to 3 in the same order b() writes them. A shorter sequence or wrong
     * element types throw.
     */
    public KeyAgreementParams(com9 sequence) {
        this.algorithm = UC0.a(sequence.d(0));
        this.firstKey = (g$T) sequence.d(1);
        this.secondKey = (g$T) sequence.d(2);
        this.extraParams = (uXKE) sequence.d(3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any bZd9 is accepted and re-parsed from its sequence form when needed. A parse failure
        // gives false rather than an exception.
        if (!(obj instanceof bZd9)) {
            return false;
        }
        try {
            bZd9 encodable = (bZd9) obj;
            KeyAgreementParams other = encodable instanceof KeyAgreementParams
                    ? (KeyAgreementParams) encodable
                    : new KeyAgreementParams(com9.a((Object) encodable));
            // Algorithm identifiers are compared first; parameters and keys only when those match.
            if (this.algorithm.c.b(other.algorithm.c)) {
                bZd9 parameters = this.algorithm.d;
                bZd9 otherParameters = other.algorithm.d;
                // A missing parameter and an explicit null parameter count as equal
                return (parameters == otherParameters || (parameters == null ? mb2.d.a(otherParameters) : (mb2.d.a(parameters) && otherParameters == null) || parameters.equals(otherParameters))) && this.firstKey.b(other.firstKey) && this.secondKey.b(other.secondKey) && this.extraParams.b(other.extraParams);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        bZd9 parameters = this.algorithm.d;
        // Combines the components with factor 7, last component first. Missing and explicit-null
        // parameters both add 0, matching equals.
        return (((((((Edjs.b(this.extraParams.c) * 7) + Edjs.b(this.secondKey.c)) * 7) + Edjs.b(this.firstKey.c)) * 7) + Edjs.b(this.algorithm.c.c)) * 7) + ((parameters == null || mb2.d.a(parameters)) ? 0 : parameters.hashCode());
    }

    @Override
    public final A8nB b() {
        // Encodes a four-element sequence in constructor order.
        PM8 vector = new PM8(4);
        vector.a(this.algorithm);
        vector.a(this.firstKey);
        vector.a(this.secondKey);
        vector.a(this.extraParams);
        return new sb2(vector);
    }
}
