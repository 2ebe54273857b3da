package unnamed;

/**
 * The key ComponentProvider serves.
 */
public final class ComponentKeys {
    public static final Key KEY = new Key() {
    };

    private ComponentKeys() {
    }
}
