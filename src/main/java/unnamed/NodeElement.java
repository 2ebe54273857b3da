/*
 * Compose modifier element that holds a Shape and an enabled flag. create builds a NodeImpl from
 * them, and update copies both onto an existing NodeImpl. equals and hashCode cover both fields,
 * so two elements with the same shape and flag count as equal.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.internal.Intrinsics;

public final class NodeElement extends ModifierNodeElement {
    public final Shape value;
    public final boolean enabled;

    public NodeElement(Shape value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final int hashCode() {
        // Both value and enabled feed the hash, matching the fields equals compares. A null value
        // would fail here.
        int hash = HashUtils.combine(this.value.hashCode() * 31, 31, false);
        return Boolean.hashCode(this.enabled) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NodeElement)) {
            return false;
        }

        NodeElement other;
        // Shapes are compared with equals, not by reference, so distinct but equal Shape instances
        // match.
        if (Intrinsics.areEqual(this.value, (other = (NodeElement) obj).value) && this.enabled == other.enabled) {
            return true;
        }

        return false;
    }

    @Override
    public final ModifierNode create() {
        return new NodeImpl(this.value, this.enabled);
    }

    @Override
    public final void update(ModifierNode node) {
        // The cast assumes the node came from create on this element type.
        NodeImpl impl = (NodeImpl) node;
        impl.shape = value;
        impl.enabled = enabled;
    }
}
