package unnamed;

/**
 * Makes the extension for a name, or null for a name it does not serve.
 */
public interface ExtensionFactory {
    Extension create(Name name, Context context, Options options);
}
