package unnamed;

/**
 * What a component is given to work on.
 */
public interface Inputs {
}
