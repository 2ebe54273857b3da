package unnamed;

/**
 * What SetFactories' builder factory produces.
 */
public interface SetBuilder {
}
