/*
 * Lazily builds and caches a 24 by 24 filled vector icon named Filled.WorkspacePremium. The first
 * call assembles three closed subpaths as one PathNode list and adds them with a solid brush to a
 * VectorIconBuilder. Later calls return the ImageVector held in _workspacePremium. The check and
 * the store are plain field accesses, so two first calls running at once may each build the icon.
 */
package unnamed;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public abstract class WorkspacePremiumIcons {
	public static ImageVector _workspacePremium;

	public static final ImageVector getWorkspacePremium() {
		ImageVector loaded = _workspacePremium;
		if (loaded != null) {
			return loaded;
		}
		VectorIconBuilder builder = new VectorIconBuilder("Filled.WorkspacePremium", 24f, 24f, 24f, 24f, false, 96);
		SolidBrush solidColor = new SolidBrush(-72057594037927936L);
		ArrayList nodes = new ArrayList(32);
		// The first closed subpath is drawn only with absolute and relative line segments.
		nodes.add(new PathNode.MoveTo(9.68f, 13.69f));
		nodes.add(new PathNode.LineTo(12f, 11.93f));
		nodes.add(new PathNode.RelativeLineTo(2.31f, 1.76f));
		nodes.add(new PathNode.RelativeLineTo(-0.88f, -2.85f));
		nodes.add(new PathNode.LineTo(15.75f, 9f));
		nodes.add(new PathNode.RelativeHorizontalTo(-2.84f));
		nodes.add(new PathNode.LineTo(12f, 6.19f));
		nodes.add(new PathNode.LineTo(11.09f, 9f));
		nodes.add(new PathNode.HorizontalTo(8.25f));
		nodes.add(new PathNode.RelativeLineTo(2.31f, 1.84f));
		nodes.add(new PathNode.LineTo(9.68f, 13.69f));
		// One shared Close instance ends each of the three subpaths.
		PathNode.Close close = PathNode.Close.INSTANCE;
		nodes.add(close);
		// The outer outline curves from (20, 10) through (12, 2) to (4, 10). It then drops to y =
		// 23, runs through (12, 21) to (18, 23), rises to (18, 15.28) and curves back to the
		// start.
		nodes.add(new PathNode.MoveTo(20f, 10f));
		nodes.add(new PathNode.RelativeCurveTo(0f, -4.42f, -3.58f, -8f, -8f, -8f));
		nodes.add(new PathNode.RelativeReflectiveCurveTo(-8f, 3.58f, -8f, 8f));
		nodes.add(new PathNode.RelativeCurveTo(0f, 2.03f, 0.76f, 3.87f, 2f, 5.28f));
		nodes.add(new PathNode.VerticalTo(23f));
		nodes.add(new PathNode.RelativeLineTo(6f, -2f));
		nodes.add(new PathNode.RelativeLineTo(6f, 2f));
		nodes.add(new PathNode.RelativeVerticalTo(-7.72f));
		nodes.add(new PathNode.CurveTo(19.24f, 13.87f, 20f, 12.03f, 20f, 10f));
		nodes.add(close);
		// Four curve segments from (12, 4) through (18, 10), (12, 16) and (6, 10) trace a circle
		// of radius 6 around (12, 10).
		nodes.add(new PathNode.MoveTo(12f, 4f));
		nodes.add(new PathNode.RelativeCurveTo(3.31f, 0f, 6f, 2.69f, 6f, 6f));
		nodes.add(new PathNode.RelativeReflectiveCurveTo(-2.69f, 6f, -6f, 6f));
		nodes.add(new PathNode.RelativeReflectiveCurveTo(-6f, -2.69f, -6f, -6f));
		nodes.add(new PathNode.ReflectiveCurveTo(8.69f, 4f, 12f, 4f));
		nodes.add(close);
		// build() turns the builder and its single added path into the ImageVector that is cached
		// and returned.
		_workspacePremium = VectorIconBuilder.addPath(builder, nodes, solidColor, 1.0f, 2, 1.0f).build();
		return _workspacePremium;
	}
}
