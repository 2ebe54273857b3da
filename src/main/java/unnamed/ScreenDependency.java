package unnamed;

/**
 * What the presenter of ProviderFactory's screen is built from.
 */
public interface ScreenDependency {
}
