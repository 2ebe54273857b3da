package unnamed;

/**
 * A list position: index counts from the start, or back from the end when negative.
 */
public final class ResolvedIndex {
    public int index;

    public ResolvedIndex(int index) {
        this.index = index;
    }
}
