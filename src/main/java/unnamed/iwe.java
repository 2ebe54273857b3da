package unnamed;

/**
 * The key of the screen ProviderFactory serves.
 */
public final class iwe implements grc {
    public static final iwe a = new iwe();

    private iwe() {
    }
}
