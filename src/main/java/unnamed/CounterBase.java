package unnamed;

/**
 * Base of BaseCounter; it holds nothing itself.
 */
public abstract class CounterBase {
}
