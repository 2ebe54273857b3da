/*
 * Checks Compose-facing UI pieces: BitFlagsPadding against WindowInsets.only, and the size and
 * offset of the SliderNode thumb as checked and pressed change. Small helpers for intrinsics,
 * clipping, drawing and node elements are covered too. The thumb test reuses DesktopLayoutTest's
 * Child, place, LTR and CONSTRAINTS, and drives presses through a MutableInteractionSource that
 * the node watches.
 */
package unnamed

import androidx.compose.animation.core.snap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.LayoutDirection
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DesktopComposeTest {
    /** CUI-1: insets limited to chosen sides agree with Compose's WindowInsets.only, sides as flag bits. */
    @Test
    fun cui1InsetsTakeOnlyChosenSides() {
        // Density and font scale are 1, so inset values pass through unscaled.
        val density = MeasureContext(1f, 1f, LayoutDirection.Ltr)
        val source = WindowInsets(10, 20, 30, 40)
        val all = WindowInsetsSides.Start + WindowInsetsSides.End + WindowInsetsSides.Left + WindowInsetsSides.Right + WindowInsetsSides.Top + WindowInsetsSides.Bottom
        // Each pair couples a Compose side set with the flag integer that BitFlagsPadding is given
        // for the same sides.
        for ((sides, flags) in listOf(WindowInsetsSides.Start to 9, WindowInsetsSides.Top + WindowInsetsSides.End to 22, all to 63)) {
            val expected = source.only(sides)
            val limited = BitFlagsPadding(source, flags)
            // Compares left and right in both layout directions, so Start and End must resolve as
            // Compose does; top, bottom and the text form are compared as well.
            fun sides(insets: WindowInsets) = LayoutDirection.entries.flatMap {
                listOf(insets.getLeft(density, it), insets.getRight(density, it))
            } + insets.getTop(density) + insets.getBottom(density) + insets.toString()
            assertEquals(sides(expected), sides(limited))
            // Here sides is the loop variable, not the local function: the flags must hash like
            // Compose's side set.
            assertEquals(sides.hashCode(), InsetsSides.hashCode(flags))
        }
    }

    /** CUI-1: the switch thumb's size and place follow checked and pressed. */
    @Test
    fun cui1SwitchThumb() {
        val interactions = MutableInteractionSource()
        // Starts unchecked with a snap spec, so each size and offset change shows on the next
        // measure.
        val thumb = SliderNode(interactions, false, snap<Float>())
        // Attaching to a layout node lets the press be seen as a measure request.
        val layoutNode = LayoutTreeNode(null, thumb)
        // Size -1 makes the child take whatever size the thumb measures it with.
        val child = DesktopLayoutTest.Child(-1)
        fun assertThumb(size: Int, x: Int) {
            val result = DesktopLayoutTest.place(thumb.measure(DesktopLayoutTest.LTR, child, DesktopLayoutTest.CONSTRAINTS))
            assertEquals(listOf(size, size, x), listOf(result.width, child.placeable.width, child.placeable.x))
        }
        assertThumb(16, 8)
        thumb.checked = true
        assertThumb(24, 24)
        val press = PressInteraction.Press(Offset.Zero)
        assertTrue(interactions.tryEmit(press))
        assertTrue(thumb.pressed && layoutNode.measurePending)
        // Pressed widens the thumb to 28 whatever the checked state; checked sits at x 22,
        // unchecked at 2.
        assertThumb(28, 22)
        thumb.checked = false
        assertThumb(28, 2)
        interactions.tryEmit(PressInteraction.Release(press))
        assertFalse(thumb.pressed)
        // After release, unchecked returns to the resting 16 at x 8.
        assertThumb(16, 8)
    }

    /** CUI-1: min intrinsic height as a function value, clipping, a node element, a node that draws nothing. */
    @Test
    fun cui1IntrinsicsClipElementAndDrawNothing() {
        val measurable = object : IntrinsicMeasurable {
            override val parentData: Any? = null
            override fun minIntrinsicWidth(height: Int) = 0
            override fun maxIntrinsicWidth(height: Int) = 0
            override fun minIntrinsicHeight(width: Int) = 2 * width
            override fun maxIntrinsicHeight(width: Int) = 0
        }
        // The reference calls minIntrinsicHeight with width 10, giving 2 × 10 = 20.
        assertEquals(20, MinIntrinsicHeightReference.INSTANCE.invoke(measurable, 10))
        assertEquals(Modifier.clip(RectangleShape), StyleResets.resetStyle(Modifier, RectangleShape))
        assertEquals(Modifier.clipToBounds(), StyleResets.resetStyle(Modifier))
        // The content lambda throws, so the test fails if the node draws it.
        NoOpDrawNode().draw { throw AssertionError("drew the content") }
        assertEquals(NodeElement(RectangleShape, true), NodeElement(RectangleShape, true))
        assertNotEquals(NodeElement(RectangleShape, true), NodeElement(RectangleShape, false))
        val node = NodeElement(RectangleShape, false).create() as NodeImpl
        // update writes the new shape and enabled flag into the existing node.
        NodeElement(CircleShape, true).update(node)
        assertTrue(node.enabled && node.shape == CircleShape)
    }
}
