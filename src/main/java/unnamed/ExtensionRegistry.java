package unnamed;

/**
 * The registry an ExtensionProvider is made with; it reads nothing from it.
 */
public interface ExtensionRegistry {
}
