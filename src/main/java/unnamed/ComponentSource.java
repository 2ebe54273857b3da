package unnamed;

/**
 * Where ComponentProvider gets its factories.
 */
public final class ComponentSource {
    public final ComponentFactories factories;

    public ComponentSource(ComponentFactories factories) {
        this.factories = factories;
    }
}
