package unnamed;

/**
 * The name ExtensionProvider serves.
 */
public final class ExtensionKeys {
    public static final Name SUPPORTED_NAME = new Name() {
    };

    private ExtensionKeys() {
    }
}
