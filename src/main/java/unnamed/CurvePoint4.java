package unnamed;

import org.bouncycastle.math.ec.ECConstants;

/**
 * Holds x, y and a single z in zs[0]. Every point built here carries at most one z.
 */
public final class CurvePoint4 extends AbstractCurvePoint
{
    /**
     * @param curve
     *            the curve to place this point on.
     * @param x
     *            x co-ordinate.
     * @param y
     *            y co-ordinate.
     */
    public CurvePoint4(Curve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    /**
     * @param curve
     *            the curve to place this point on.
     * @param x
     *            x co-ordinate.
     * @param y
     *            y co-ordinate.
     * @param zs
     *            z co-ordinates.
     */
    public CurvePoint4(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public final FieldElement getYCoord() {
        var x = this.x;
        var y = this.y;

        if (isInfinity() || x.isZero())
            return y;

        var sum = y.add(x).multiply(x);

        var z1 = zs[0];
        // z1 is applied only when isOne() is false, which skips a field operation.
        if (!(z1.isOne())) {
            sum = sum.divide(z1);
        }

        return sum;
    }

    @Override
    public final boolean getCompressionYTilde() {
        var x = this.x;

        if (x.isZero())
            return false;

        return y.testBitZero() != x.testBitZero();
    }

    @Override
    public final ECPointBase detach()
    {
        checkNormalized();
        var X1 = x;
        checkNormalized();

        var l2 = getYCoord();
        return new CurvePoint4(null, X1, l2);
    }

    /**
     * Point addition.
     *
     * @return <code>this + b</code>
     */
    @Override
    public final ECPointBase add(ECPointBase b)
    {
        if (isInfinity()) return b;
        if (b.isInfinity()) return this;

        var curve = this.curve;

        var X1 = this.x;
        var X2 = b.x;

        if (X1.isZero()) {
            if (X2.isZero())
                return curve.getInfinity();
            // The operands are swapped so that the X.isZero() case is always handled by the
            // X2.isZero() branch below.
            return b.add(this);
        }

        var Y1 = this.y;
        var z1 = zs[0];
        var Y2 = b.y;
        var z2 = b.getZ();

        var z1IsOne = z1.isOne();
        var u2 = X2;
        var s2 = Y2;
        // Each side is scaled by the other's z unless that z is one, so both share a common
        // factor before comparing.
        if (!z1IsOne) {
            u2 = u2.multiply(z1);
            s2 = s2.multiply(z1);
        }

        var z2IsOne = z2.isOne();
        var u1 = X1;
        var s1 = Y1;
        if (!z2IsOne) {
            u1 = u1.multiply(z2);
            s1 = s1.multiply(z2);
        }

        var r = s1.add(s2);
        var u = u1.add(u2);
        // When u and r are both zero the result is twice(). When only u is, it is infinity.
        if (u.isZero()) {
            if (r.isZero())
                return twice();
            return curve.getInfinity();
        }

        FieldElement X3;
        FieldElement Y3;
        FieldElement Z3;
        if (X2.isZero()) {
            var variables = normalize();
            var p = variables.x;
            var l1 = variables.getYCoord();

            var l2 = l1.add(Y2).divide(p);
            X3 = FieldArithmetic.squarePlusSum(l2, l2, p).add(curve.coefficientA);
            // If X3 is zero, the result uses sqrt(b) as y and no z.
            if (X3.isZero()) {
                return new CurvePoint4(curve, X3, curve.coefficientB.sqrt());
            }

            Y3 = l2.multiply(p.add(X3)).add(X3).add(l1).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            var vv = u.square();
            var ru1 = r.multiply(u1);
            var ru2 = r.multiply(u2);
            X3 = ru1.multiply(ru2);
            if (X3.isZero()) {
                return new CurvePoint4(curve, X3, curve.coefficientB.sqrt());
            }

            var l = r.multiply(vv);
            if (!z2IsOne) {
                l = l.multiply(z2);
            }

            Y3 = ru2.add(vv).squarePlusProduct(l, Y1.add(z1));

            Z3 = z1IsOne ? l : l.multiply(z1);
        }

        var zs = new FieldElement[1];
        zs[0] = Z3;

        return new CurvePoint4(curve, X3, Y3, zs);
    }

    @Override
    public final ECPointBase twice()
    {
        // Returns this at infinity, and infinity when x is zero.
        if (isInfinity()) return this;
        var c = this.curve;
        var x = this.x;
        if (x.isZero()) return c.getInfinity();
        var y = this.y;

        var z1Wrapped = this.zs[0];

        var isOne = z1Wrapped.isOne();
        var z = isOne
                   ? y
                   : y.multiply(z1Wrapped);

        var zs = isOne
                    ? z1Wrapped
                    : z1Wrapped.square();

        var a4Wrapped = c.coefficientA;

        if (!isOne) a4Wrapped = a4Wrapped.multiply(zs);

        var lambda = FieldArithmetic.squarePlusSum(y, z, a4Wrapped);

        if (lambda.isZero()) return new CurvePoint4(c, lambda, c.coefficientB.sqrt());

        var lambda2  = lambda.square();

        var Z31  = isOne ? lambda : lambda.multiply(zs);
        var X1square = (isOne ? x : x.multiply(z1Wrapped));
        var result = X1square.squarePlusProduct(lambda, z).add(lambda2).add(Z31);

        var zResult = new FieldElement[1];
        zResult[0] = Z31;

        return new CurvePoint4(c, lambda2, result, zResult);
    }

    @Override
    public final ECPointBase twicePlus(ECPointBase b)
    {
        if (isInfinity()) return b;
        // twicePlus(b) returns twice() when b is infinity.
        if (b.isInfinity()) return twice();

        var curve = this.curve;
        var X1 = this.x;
        if (X1.isZero()) return b;
        var X2 = b.x;
        var Z2 = b.getZ();

        // The combined path runs only when X2 is not zero and Z2 is one. Otherwise it falls
        // back to twice() followed by add().
        if (X2.isZero() || !(Z2.isOne())) {
            return twice().add(b);
        }

        var Y1 = this.y;
        var Z1 = this.zs[0];
        var Y2 = b.y;

        var X1Squared = X1.square();
        var Y1Squared = Y1.square();
        var Z1Squared = Z1.square();
        var S1S2 = Y1.multiply(Z1);

        var A = curve.coefficientA.multiply(Z1Squared).add(Y1Squared).add(S1S2);
        var N2S2 = Y2.addOne();
        var bN2 = curve.coefficientA.add(N2S2).multiply(Z1Squared);
        var B = bN2.add(Y1Squared).multiplyPlusProduct(A, X1Squared, Z1Squared);

        var X2Z1Squared = X2.multiply(Z1Squared);
        var diff = X2Z1Squared.add(A);
        var Z3 = diff.square();

        // If Z3 is zero, the result is b.twice() when B is also zero, and infinity otherwise.
        if (Z3.isZero()) {
            if (B.isZero())
                return b.twice();
            return curve.getInfinity();
        }

        if (B.isZero()) {
            return new CurvePoint4(curve, B, curve.coefficientB.sqrt());
        }

        var X3 = B.square().multiply(X2Z1Squared);
        var sumZ3 = B.multiply(Z3);
        var DD = sumZ3.multiply(Z1Squared);
        var Y3 = B.add(Z3).square().multiplyPlusProduct(A, N2S2, DD);

        var zs = new FieldElement[1];
        zs[0] = DD;

        return new CurvePoint4(curve, X3, Y3, zs);
    }


    @Override
    public final ECPointBase negate()
    {
        if (isInfinity()) return this;

        var x = this.x;
        if (x.isZero()) return this;

        var y = this.y;
        var z = this.zs[0];

        var c = this.curve;

        // Keeps x and z and replaces only y with y.add(z).
        var Y2 = y.add(z);
        var zs = new FieldElement[1];
        zs[0] = z;
        return new CurvePoint4(c, x, Y2, zs);
    }}
