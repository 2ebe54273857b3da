package unnamed;

/**
 * The result of a call into a native discovery binding: a Success or a Failure.
 */
public abstract class Outcome {
    Outcome() {
    }
}
