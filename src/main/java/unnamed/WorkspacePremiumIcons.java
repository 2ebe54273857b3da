package unnamed;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class WorkspacePremiumIcons {
	public static ImageVector _workspacePremium;

	/**
	 * The icon is built on the first call and cached in a static field. The field is not
	 * synchronized, so concurrent first calls may each build an icon.
	 */
	public static final ImageVector getWorkspacePremium() {
		ImageVector loaded = _workspacePremium;
		if (loaded != null) {
			return loaded;
		}
		// The size and viewport are both 24×24, so all coordinates below are in 0–24 units.
		VectorIconBuilder builder = new VectorIconBuilder("Filled.WorkspacePremium", (float) 24, (float) 24, (float) 24, (float) 24, false, 96);
		int defaultFillType = VectorKt.getDefaultFillType();
		int defaultColorKind = VectorKt.getDefaultStrokeLineCap();
		SolidBrush solidColor = new SolidBrush(-72057594037927936L);
		ArrayList nodes = new ArrayList(32);
		nodes.add(new PathNode.MoveTo((float)9.68, (float)13.69));
		nodes.add(new PathNode.LineTo((float)12, (float)11.93));
		nodes.add(new PathNode.RelativeLineTo((float)2.31, (float)1.76));
		nodes.add(new PathNode.RelativeLineTo((float)-0.88, (float)-2.85));
		nodes.add(new PathNode.LineTo((float)15.75, (float)9));
		nodes.add(new PathNode.RelativeHorizontalTo((float)-2.84));
		nodes.add(new PathNode.LineTo((float)12, (float)6.19));
		nodes.add(new PathNode.LineTo((float)11.09, (float)9));
		nodes.add(new PathNode.HorizontalTo((float)8.25));
		nodes.add(new PathNode.RelativeLineTo((float)2.31, (float)1.84));
		nodes.add(new PathNode.LineTo((float)9.68, (float)13.69));
		// One shared close node ends each of the three subpaths. Every MoveTo starts a new
		// subpath.
		PathNode.Close c = PathNode.Close.INSTANCE;
		nodes.add(c);
		nodes.add(new PathNode.MoveTo((float)20, (float)10));
		nodes.add(new PathNode.RelativeCurveTo((float)0, (float)-4.42, (float)-3.58, (float)-8, (float)-8, (float)-8));
		nodes.add(new PathNode.RelativeReflectiveCurveTo((float)-8, (float)3.58, (float)-8, (float)8));
		nodes.add(new PathNode.RelativeCurveTo((float)0, (float)2.03, (float)0.76, (float)3.87, (float)2, (float)5.28));
		nodes.add(new PathNode.VerticalTo((float)23));
		nodes.add(new PathNode.RelativeLineTo((float)6, (float)-2));
		nodes.add(new PathNode.RelativeLineTo((float)6, (float)2));
		nodes.add(new PathNode.RelativeVerticalTo(-7.72f));
		nodes.add(new PathNode.CurveTo((float)19.24, (float)13.87, (float)20, (float)12.03, (float)20, (float)10));
		nodes.add(c);
		nodes.add(new PathNode.MoveTo((float)12, (float)4));
		nodes.add(new PathNode.RelativeCurveTo((float)3.31, (float)0, (float)6, (float)2.69, (float)6, (float)6));
		nodes.add(new PathNode.RelativeReflectiveCurveTo((float)-2.69, (float)6, (float)-6, (float)6));
		nodes.add(new PathNode.RelativeReflectiveCurveTo((float)-6, (float)-2.69, (float)-6, (float)-6));
		nodes.add(new PathNode.ReflectiveCurveTo((float)8.69, (float)4, (float)12, (float)4));
		nodes.add(c);
		// Path fill and stroke parameters come from the arguments, with the solid brush as fill.
		_workspacePremium = VectorIconBuilder.addPath(builder, nodes, solidColor, 1.0f, 2, 1.0f).build();
		return _workspacePremium;
	}
}
