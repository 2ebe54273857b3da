/*
 * Draw node whose draw method does nothing.
 */
package unnamed;

public final class NoOpDrawNode extends ModifierNode implements DrawingNode {
    @Override
    public final void draw(DrawTarget target) {
    }
}
