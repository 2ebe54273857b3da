package unnamed;

/**
 * The key of the screen ProviderFactory serves.
 */
public final class DependencyScreen implements Screen {
    public static final DependencyScreen INSTANCE = new DependencyScreen();

    private DependencyScreen() {
    }
}
