package unnamed;

import androidx.compose.ui.graphics.Shape;

/**
 * The node a NodeElement describes: a shape and whether it is enabled.
 */
public final class NodeImpl extends ModifierNode {
    public Shape shape;
    public boolean enabled;

    public NodeImpl(Shape shape, boolean enabled) {
        this.shape = shape;
        this.enabled = enabled;
    }
}
