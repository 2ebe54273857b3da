/*
 * Converts packed colors between two RGB color spaces. The constructor computes a single 3x3
 * matrix. When the white points are equal it is the destination's inverse transform times the
 * source transform. Otherwise it goes through XYZ, with each side Bradford-adapted to D50 where
 * its white point differs. transform() then linearizes each channel with the source EOTF, applies
 * that matrix, re-encodes with the destination OETF and packs the result with the original alpha.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.Adaptation;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.Illuminant;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

/**
 * Transforms from one color space to another.
 */
public final class ColorTransform extends ColorConnector {
	public final RgbSpace sourceSpace;
	public final RgbSpace destinationSpace;
	public final float[] adaptationMatrix;

	public ColorTransform(final RgbSpace sourceSpace, final RgbSpace destinationSpace) {
		super(sourceSpace, destinationSpace, sourceSpace, null);
		this.sourceSpace = sourceSpace;
		this.destinationSpace = destinationSpace;

		float[] transform;
		// With equal white points the spaces already share an XYZ white, so no adaptation step is
		// needed.
		if(ColorSpaceKt.compare(sourceSpace.whitePoint, destinationSpace.whitePoint)) {
			//connect if both white points are equal
			transform = ColorSpaceKt.mul3x3(destinationSpace.inverseTransform, sourceSpace.transform);
		} else {
			float[] sourceToXyz = sourceSpace.transform;
			float[] xyzToDestination = destinationSpace.inverseTransform;
			float[] sourceWhite = sourceSpace.whitePoint.toXyz$ui_graphics();
			float[] destinationWhite = destinationSpace.whitePoint.toXyz$ui_graphics();

			// adapt to the D50 white point where it differs
			WhitePoint XYZ50 = Illuminant.INSTANCE.getD50();
			if (!ColorSpaceKt.compare(sourceSpace.whitePoint, XYZ50)) {
				float[] adaptation = Adaptation.Companion.getBradford().getTransform$ui_graphics();
				// This is the target white for the adaptation: the side's own white maps onto it.
				float[] d50Xyz = new float[] { 0.964212f, 1f, 0.825188f };
				adaptation = ColorSpaceKt.chromaticAdaptation(adaptation, sourceWhite, d50Xyz);
				sourceToXyz = ColorSpaceKt.mul3x3(adaptation, sourceSpace.transform);
			}
			if (!ColorSpaceKt.compare(destinationSpace.whitePoint, XYZ50)) {
				float[] adaptation = Adaptation.Companion.getBradford().getTransform$ui_graphics();
				float[] d50Xyz = new float[] { 0.964212f, 1f, 0.825188f };
				adaptation = ColorSpaceKt.chromaticAdaptation(adaptation, destinationWhite, d50Xyz);
				// The destination's adapted RGB-to-XYZ matrix is inverted, so the final product
				// runs from source RGB to D50 XYZ to destination RGB.
				xyzToDestination = ColorSpaceKt.inverse3x3(ColorSpaceKt.mul3x3(adaptation, destinationSpace.transform));
			}
			transform = ColorSpaceKt.mul3x3(xyzToDestination, sourceToXyz);
		}
		adaptationMatrix = transform;
	}

	@Override
	public final long transform(final long color) {
		float x = ColorValue.red(color);
		float y = ColorValue.green(color);
		float z = ColorValue.blue(color);
		float alpha = ColorValue.alpha(color);

		//convert current eotf
		x = (float)sourceSpace.eotf.apply(x);
		y = (float)sourceSpace.eotf.apply(y);
		z = (float)sourceSpace.eotf.apply(z);

		// The matrix is read column-major. Output X uses elements 0, 3 and 6, so elements 0, 1 and
		// 2 form the first column.
		float[] adMat = adaptationMatrix;

		//adapt to destinationSpace white point
		float outX = adMat[0] * x;
		outX += adMat[3] * y;
		outX += adMat[6] * z;
		float outY = adMat[1] * x;
		outY += adMat[4] * y;
		outY += adMat[7] * z;
		float outZ = adMat[2] * x;
		outZ += adMat[5] * y;
		outZ += adMat[8] * z;

		//pass to OETF
		outX = (float)destinationSpace.oetf.apply(outX);
		outY = (float)destinationSpace.oetf.apply(outY);
		outZ = (float)destinationSpace.oetf.apply(outZ);

		// Alpha is passed through untouched; only the three color channels go through the transfer
		// functions and the matrix.
		return ColorKt.Color(outX, outY, outZ, alpha, destinationSpace.space);
	}
}
