/*
 * Checks the WorkspacePremium vector icon from WorkspacePremiumIcons. Repeated getter calls must
 * return the very same instance. The icon must keep its name, 24 dp default size and 24-unit
 * viewport. Its single path must hold the asserted nodes, fill and stroke settings.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.unit.dp
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class PremiumIconTest {
    /** UI-2: the icon is built once, with the name, size and path the file gives. */
    @Test
    fun ui2PremiumIcon() {
        val icon = WorkspacePremiumIcons.getWorkspacePremium()
        // assertSame rather than assertEquals, so a getter that rebuilt an equal icon on each call
        // would fail here.
        assertSame(icon, WorkspacePremiumIcons.getWorkspacePremium())
        assertEquals("Filled.WorkspacePremium", icon.name)
        assertEquals(listOf(24.dp, 24.dp), listOf(icon.defaultWidth, icon.defaultHeight))
        assertEquals(listOf(24f, 24f), listOf(icon.viewportWidth, icon.viewportHeight))
        assertEquals(1, icon.root.size)
        val path = icon.root[0] as VectorPath
        // Of the 28 path nodes, only three things are pinned: the first node, the node at index 26
        // and the number of Close nodes. Edits to other coordinates would still pass.
        assertEquals(28, path.pathData.size)
        assertEquals(PathNode.MoveTo(9.68f, 13.69f), path.pathData.first())
        assertEquals(PathNode.ReflectiveCurveTo(8.69f, 4f, 12f, 4f), path.pathData[26])
        assertEquals(3, path.pathData.count { it == PathNode.Close })
        assertEquals(SolidColor(Color.Black), path.fill)
        assertEquals(PathFillType.NonZero, path.pathFillType)
        assertEquals(StrokeCap.Butt, path.strokeLineCap)
        assertEquals(StrokeJoin.Bevel, path.strokeLineJoin)
    }
}
