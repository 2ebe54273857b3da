package unnamed;

/**
 * Options handed to an extension factory; ExtensionProvider reads none.
 */
public interface Options {
}
