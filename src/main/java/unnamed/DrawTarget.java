package unnamed;

/**
 * Where a drawing node draws; drawContent draws the content the node wraps.
 */
public interface DrawTarget {
    void drawContent();
}
