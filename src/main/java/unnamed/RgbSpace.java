package unnamed;

import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

import kotlin.jvm.functions.Function1;

/**
 * An RGB colour space as a colour connector reads it: white point, RGB-to-XYZ matrix and its
 * inverse (3×3, column-major), and the transfer functions from encoded to linear values (eotf) and
 * back (oetf).
 */
public final class RgbSpace {
    public final Rgb space;
    public final WhitePoint whitePoint;
    public final float[] transform;
    public final float[] inverseTransform;
    public final TransferFunction eotf;
    public final TransferFunction oetf;

    public RgbSpace(Rgb space) {
        this.space = space;
        this.whitePoint = space.getWhitePoint();
        this.transform = space.getTransform();
        this.inverseTransform = space.getInverseTransform();
        Function1<Double, Double> eotf = space.getEotf();
        Function1<Double, Double> oetf = space.getOetf();
        this.eotf = value -> eotf.invoke(value);
        this.oetf = value -> oetf.invoke(value);
    }

    public interface TransferFunction {
        double apply(double value);
    }
}
