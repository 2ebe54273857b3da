/*
 * Builds a binary curve from the SEC 2 parameters that Bouncy Castle keeps under a name. An
 * element factory turns BigIntegers into field elements, and a point factory makes points. The
 * constructor reads the field size, the coefficients, the order and the cofactor, then makes the
 * point at infinity through the same factory. Each named factory method pairs a curve name with an
 * element class and a point class, and all of them use COORD_LAMBDA_PROJECTIVE. fromBigInteger and
 * createRawPoint pass straight through to the two factories, so every element and point this curve
 * makes is of the classes chosen here.
 */
package unnamed;

import java.math.BigInteger;
import java.util.function.Function;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.raw.Nat;

/**
 * A curve y^2 + xy = x^3 + ax^2 + b over GF(2^m) with the parameters of a SEC 2 named curve, as
 * Bouncy Castle holds them. Its field elements and points are of the given classes. A point
 * class is right only for its own kind of curve; the factories below pair them.
 */
public class BinaryCurve extends Curve
{
    public interface PointFactory
    {
        ECPointBase create(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs);
    }

    // sqrt(b) of sect571r1, the y of its point with x zero
    public static final FieldElement ZERO_X_Y = new LongFieldElement(SECNamedCurves.getByName("sect571r1").getCurve().getB().sqrt().toBigInteger());

    private final int fieldSize;
    private final Function<BigInteger, FieldElement> elements;
    private final PointFactory points;
    private final ECPointBase infinity;

    public BinaryCurve(String name, int coord, Function<BigInteger, FieldElement> elements, PointFactory points)
    {
        // getByName gives null for a name it doesn't know, so an unknown name fails on the next
        // line.
        X9ECParameters parameters = SECNamedCurves.getByName(name);
        this.fieldSize = parameters.getCurve().getFieldSize();
        this.elements = elements;
        this.points = points;
        this.coord = coord;
        // The coefficients go through the same element factory as every later element, so they
        // share its representation.
        this.coefficientA = elements.apply(parameters.getCurve().getA().toBigInteger());
        this.coefficientB = elements.apply(parameters.getCurve().getB().toBigInteger());
        this.order = parameters.getN();
        this.cofactor = parameters.getH();
        // Built last, after points and coord are set, because createRawPoint calls the point
        // factory and passes this curve to ECPointBase.initialZCoords.
        this.infinity = createRawPoint(null, null);
    }

    // Elements of GF(2^m) modulo x^m + x^ks[...] + 1 as BinaryFieldElement.
    public static Function<BigInteger, FieldElement> polynomialElements(int m, int... ks)
    {
        // Nat.fromBigInteger64 gives (m + 63) / 64 words, which is 3 for m = 163. With ks 3, 6, 7
        // the modulus is x^163 + x^7 + x^6 + x^3 + 1.
        return x -> new BinaryFieldElement(m, ks, new BitPolynomial(Nat.fromBigInteger64(m, x)));
    }

    public static BinaryCurve sect571r1()
    {
        return new BinaryCurve("sect571r1", ECCurve.COORD_LAMBDA_PROJECTIVE, LongFieldElement::new, BinaryCurvePoint::new);
    }

    public static BinaryCurve sect571k1()
    {
        return new BinaryCurve("sect571k1", ECCurve.COORD_LAMBDA_PROJECTIVE, LongFieldElement::new, Sect571k1Point::new);
    }

    public static BinaryCurve sect163r2()
    {
        return new BinaryCurve("sect163r2", ECCurve.COORD_LAMBDA_PROJECTIVE, polynomialElements(163, 3, 6, 7), CurvePoint::new);
    }

    public static BinaryCurve sect163k1()
    {
        return new BinaryCurve("sect163k1", ECCurve.COORD_LAMBDA_PROJECTIVE, polynomialElements(163, 3, 6, 7), Sect163k1Point::new);
    }

    public static BinaryCurve sect283r1()
    {
        return new BinaryCurve("sect283r1", ECCurve.COORD_LAMBDA_PROJECTIVE, polynomialElements(283, 5, 7, 12), EllipticCurvePoint2::new);
    }

    public static BinaryCurve sect409r1()
    {
        return new BinaryCurve("sect409r1", ECCurve.COORD_LAMBDA_PROJECTIVE, BinaryField409Element::new, EcPointLambda::new);
    }

    public static BinaryCurve sect113r1()
    {
        return new BinaryCurve("sect113r1", ECCurve.COORD_LAMBDA_PROJECTIVE, Sect113FieldElement::new, ProjectivePoint::new);
    }

    public static BinaryCurve sect113r2()
    {
        return new BinaryCurve("sect113r2", ECCurve.COORD_LAMBDA_PROJECTIVE, Sect113FieldElement::new, CurvePoint4::new);
    }

    public static BinaryCurve sect233k1()
    {
        return new BinaryCurve("sect233k1", ECCurve.COORD_LAMBDA_PROJECTIVE, GfElement::new, KoblitzPoint::new);
    }

    @Override
    public int getFieldSize()
    {
        return fieldSize;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return elements.apply(x);
    }

    @Override
    public ECPointBase createRawPoint(FieldElement x, FieldElement y)
    {
        // Points made without z coordinates get the curve's starting z values from
        // ECPointBase.initialZCoords.
        return points.create(this, x, y, ECPointBase.initialZCoords(this));
    }

    @Override
    public ECPointBase createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs)
    {
        return points.create(this, x, y, zs);
    }

    @Override
    public ECPointBase getInfinity()
    {
        // The same instance is returned on every call; it is made once in the constructor.
        return infinity;
    }
}
