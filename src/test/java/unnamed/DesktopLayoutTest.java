package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.LayoutDirection;

import org.junit.jupiter.api.Test;

class DesktopLayoutTest {
    static final MeasureContext LTR = new MeasureContext(1f, 1f, LayoutDirection.Ltr);
    static final long CONSTRAINTS = ConstraintsKt.Constraints(0, 100, 0, 100);

    /** A child of a fixed size, or as large as allowed when size is -1; it has no intrinsic size. */
    static final class Child implements MeasurableChild {
        final int size;
        long measuredWith;
        PlaceableItem placeable;

        Child(int size) {
            this.size = size;
        }

        public PlaceableItem measure(long constraints) {
            measuredWith = constraints;
            return placeable = size < 0 ? new PlaceableItem(ConstraintMath.maxWidth(constraints), ConstraintMath.maxHeight(constraints)) : new PlaceableItem(size, size);
        }

        public int intrinsicHeight(int width) {
            return 0;
        }

        public int intrinsicWidth(int height) {
            return 0;
        }
    }

    static LayoutResult place(LayoutResult result) {
        result.placeChildren();
        return result;
    }

    /** CUI-1: padding 4 / 8 / 8 / 8 around a 10×10 child measures 22×26 and places it at (4, 8). */
    @Test
    void cui1PaddingElementAndNode() {
        PaddingModifierElement element = new PaddingModifierElement(4f, 8f, 8f, 8f, true, null);
        PaddingModifierElement other = new PaddingModifierElement(4f, 8f, 8f, 8f, true, info -> null);
        assertEquals(element, other);
        assertEquals(element.hashCode(), other.hashCode());
        PaddingNode node = (PaddingNode) element.create();
        Child child = new Child(10);
        LayoutResult result = place(node.measure(LTR, child, CONSTRAINTS));
        assertEquals("22x26 at 4,8", result.width + "x" + result.height + " at " + child.placeable.x + "," + child.placeable.y);
        // Right to left, the start padding is on the right: x = 22 - 10 - 4.
        place(node.measure(new MeasureContext(1f, 1f, LayoutDirection.Rtl), child, CONSTRAINTS));
        assertEquals(8, child.placeable.x);
        new PaddingModifierElement(1f, 2f, 3f, 4f, false, null).update(node);
        assertEquals(3f, node.end);
        assertFalse(node.rtlAware);
        // Defaulted sides are unspecified (NaN): such elements compare equal and pad by nothing.
        PaddingModifierElement defaulted = new PaddingModifierElement(9f, 2f, 9f, 4f, false, null, 5);
        assertEquals(defaulted, new PaddingModifierElement(0f, 2f, 0f, 4f, false, null, 5));
        assertEquals(10, ((PaddingNode) defaulted.create()).measure(LTR, child, CONSTRAINTS).width);
    }

    /** CUI-1: insets padding pads by what it adds to the insets consumed above it. */
    @Test
    void cui1InsetsPaddingNode() {
        OffsetLayoutNode outer = new OffsetLayoutNode(WindowInsetsKt.WindowInsets(16, 0, 0, 0));
        LayoutTreeNode root = new LayoutTreeNode(null, outer);
        OffsetLayoutNode inner = new OffsetLayoutNode(WindowInsetsKt.WindowInsets(24, 10, 5, 0));
        LayoutTreeNode layoutNode = new LayoutTreeNode(root, inner);
        Child child = new Child(-1);
        LayoutResult result = place(inner.measure(LTR, child, CONSTRAINTS));
        assertEquals(ConstraintsKt.Constraints(0, 87, 0, 90), child.measuredWith);
        assertEquals("100x100 at 8,10", result.width + "x" + result.height + " at " + child.placeable.x + "," + child.placeable.y);
        // The outer node consumes more on the left: the inner one is told and asks for a measure.
        outer.baseInsets = WindowInsetsKt.WindowInsets(20, 0, 0, 0);
        outer.rebuildInsets();
        assertTrue(layoutNode.measurePending);
        place(inner.measure(LTR, child, CONSTRAINTS));
        assertEquals(4, child.placeable.x);
    }
}
