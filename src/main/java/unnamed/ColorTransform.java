package unnamed;

/**
 * Transforms from one color space to another.
 */
public final class ColorTransform extends ColorConnector {
	public final RgbSpace sourceSpace;
	public final RgbSpace destinationSpace;
	/**
	 * A 3×3 matrix stored column-major: index 0–2 is the first column. It maps linear source RGB
	 * to linear destination RGB.
	 */
	public final float[] adaptationMatrix;

	public ColorTransform(final RgbSpace sourceSpace, final RgbSpace destinationSpace) {
		super(destinationSpace, sourceSpace, destinationSpace, null);
		this.sourceSpace = sourceSpace;
		this.destinationSpace = destinationSpace;

		float[] transform;
		if(ColorMath.sameWhitePoint(sourceSpace.whitePoint, destinationSpace.whitePoint)) {
			//connect if both white points are equal
			transform = ColorMath.multiply3x3(destinationSpace.inverseTransform, sourceSpace.transform);
		} else {
			// Different white points route through XYZ adapted to D50. A side already at D50 uses
			// its matrix unchanged.
			float[] sourceToXyz = sourceSpace.transform;
			float[] w = destinationSpace.inverseTransform;
			float[] v = sourceSpace.whitePoint.toXyz();
			float[] w2 = destinationSpace.whitePoint.toXyz();

			// adapt to the D50 white point where it differs
			WhitePoint XYZ50 = Illuminants.D50;
			if (!ColorMath.sameWhitePoint(sourceSpace.whitePoint, XYZ50)) {
				float[] x = Adaptation.BRADFORD.transform;
				// The D50 white point in XYZ, used as the Bradford adaptation target.
				float[] w3 = new float[] { 0.964212f, 1f, 0.825188f };
				x = ColorMath.chromaticAdaptation(x, v, w3);
				sourceToXyz = ColorMath.multiply3x3(x, sourceSpace.transform);
			}
			if (!ColorMath.sameWhitePoint(destinationSpace.whitePoint, XYZ50)) {
				float[] x = Adaptation.BRADFORD.transform;
				float[] w4 = new float[] { 0.964212f, 1f, 0.825188f };
				x = ColorMath.chromaticAdaptation(x, w2, w4);
				// The adapted destination matrix is inverted so it maps XYZ back to destination
				// RGB.
				w = ColorMath.inverse3x3(ColorMath.multiply3x3(x, destinationSpace.transform));
			}
			transform = ColorMath.multiply3x3(w, sourceToXyz);
		}
		adaptationMatrix = transform;
	}

	@Override
	public final long transform(final long v) {
		float x = ColorValue.red(v);
		float y = ColorValue.green(v);
		float z = ColorValue.blue(v);
		float alpha = ColorValue.alpha(v);

		//convert current eotf
		x = (float)sourceSpace.eotf.apply(x);
		y = (float)sourceSpace.eotf.apply(y);
		z = (float)sourceSpace.eotf.apply(z);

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

		return ColorFactory.fromComponents(outX, outY, outZ, alpha, destinationSpace);
	}
}
