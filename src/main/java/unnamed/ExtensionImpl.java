package unnamed;

/**
 * The extension ExtensionProvider makes for ExtensionKeys.SUPPORTED_NAME.
 */
public final class ExtensionImpl implements Extension {
}
