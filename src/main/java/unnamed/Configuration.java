package unnamed;

/**
 * The configuration an ObservableJson is made from.
 */
public interface Configuration {
}
