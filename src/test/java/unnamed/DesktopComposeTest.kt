package unnamed

import androidx.compose.animation.core.snap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DesktopComposeTest {
    /** CUI-1: insets limited to chosen sides agree with Compose's WindowInsets.only, sides as flag bits. */
    @Test
    fun cui1InsetsTakeOnlyChosenSides() {
        val density = MeasureContext(1f, 1f, LayoutDirection.Ltr)
        val source = WindowInsets(10, 20, 30, 40)
        val cases = listOf(
            WindowInsetsSides.Start to 9,
            WindowInsetsSides.Left to 10,
            WindowInsetsSides.Top + WindowInsetsSides.End to 22,
            WindowInsetsSides.Right + WindowInsetsSides.Bottom to 37,
            WindowInsetsSides.Start + WindowInsetsSides.End + WindowInsetsSides.Left + WindowInsetsSides.Right +
                WindowInsetsSides.Top + WindowInsetsSides.Bottom to 63,
        )
        for ((sides, flags) in cases) {
            val expected = source.only(sides)
            val limited = BitFlagsPadding(source, flags)
            for (direction in LayoutDirection.entries) {
                assertEquals(expected.getLeft(density, direction), limited.getLeft(density, direction))
                assertEquals(expected.getRight(density, direction), limited.getRight(density, direction))
            }
            assertEquals(expected.getTop(density), limited.getTop(density))
            assertEquals(expected.getBottom(density), limited.getBottom(density))
            assertEquals(expected.toString(), limited.toString())
            assertEquals(sides.hashCode(), auf.a(flags))
        }
    }

    /** CUI-1: the switch thumb's size and place follow checked and pressed. */
    @Test
    fun cui1SwitchThumb() {
        val interactions = MutableInteractionSource()
        val thumb = SliderNode(interactions, false, snap<Float>())
        val layoutNode = LayoutTreeNode(null, thumb)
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
        assertThumb(28, 22)
        thumb.checked = false
        assertThumb(28, 2)
        interactions.tryEmit(PressInteraction.Release(press))
        assertFalse(thumb.pressed)
        assertThumb(16, 8)
        assertFalse(thumb.shouldAutoInvalidate())
        thumb.onReset()
        assertTrue(thumb.initialSize.isNaN() && thumb.initialOffset.isNaN())
    }
}
