/*
 * An Outcome that carries a single value fixed at construction.
 */
package unnamed;

public final class Success extends Outcome {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }
}
