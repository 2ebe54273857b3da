package unnamed;

/**
 * What StateSupplier provides: made from a configuration.
 */
public final class ObservableJson {
    public final Configuration configuration;

    public ObservableJson(Configuration configuration) {
        this.configuration = configuration;
    }
}
