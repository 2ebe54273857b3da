/*
 * Pairs two SuccessValue results, both set once at construction.
 */
package unnamed;

/**
 * A reply of two outcomes.
 */
public final class OutcomePair {
    public final SuccessValue first;
    public final SuccessValue second;

    public OutcomePair(SuccessValue first, SuccessValue second) {
        this.first = first;
        this.second = second;
    }
}
