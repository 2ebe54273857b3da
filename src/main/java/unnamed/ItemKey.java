package unnamed;

/**
 * Names a list position through its anchor.
 */
public final class ItemKey {
    public final ResolvedIndex anchor;

    public ItemKey(ResolvedIndex anchor) {
        this.anchor = anchor;
    }
}
