package unnamed;

/**
 * A node that draws. What it wraps is drawn only if draw calls target.drawContent().
 */
public interface DrawingNode {
    void draw(DrawTarget target);
}
