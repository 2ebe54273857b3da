/*
 * Resolves an item key to the anchor index it already holds.
 */
package unnamed;

public final class IndexResolver {
    private IndexResolver() {
    }

    public static ResolvedIndex resolve(ItemKey key) {
        return key.anchor;
    }
}
