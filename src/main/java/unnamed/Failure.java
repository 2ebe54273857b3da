/*
 * Wraps an arbitrary value as the failure case of Outcome.
 */
package unnamed;

public final class Failure extends Outcome {
    public final Object value;

    public Failure(Object value) {
        this.value = value;
    }
}
