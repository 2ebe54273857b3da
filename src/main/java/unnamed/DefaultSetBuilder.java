package unnamed;

/**
 * The SetBuilder that SetFactories.createSetBuilder creates, a new one each call.
 */
public final class DefaultSetBuilder implements SetBuilder {
}
