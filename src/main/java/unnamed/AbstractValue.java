package unnamed;

/**
 * Base of the annotation argument values (ArrayValue).
 */
public abstract class AbstractValue {
}
