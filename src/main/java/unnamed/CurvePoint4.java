package unnamed;

import org.bouncycastle.math.ec.ECConstants;

/**
 * Holds x in x, lambda in y and a single z in zs[0]. Every point built here carries at most one z.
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
        var x1 = x;
        var l1 = y;

        if (isInfinity() || x1.isZero())
            return l1;

        var sum = l1.add(x1).multiply(x1);

        var z1 = zs[0];
        // z1 is applied only when isOne() is false, which skips a field operation.
        if (!(z1.isOne())) {
            sum = sum.divide(z1);
        }

        return sum;
    }

    @Override
    public final boolean getCompressionYTilde() {
        var x1 = x;

        if (x1.isZero())
            return false;

        return y.testBitZero() != x1.testBitZero();
    }

    @Override
    public final ECPointBase detach()
    {
        checkNormalized();
        var X1 = x;
        checkNormalized();

        var Y1 = getYCoord();
        return new CurvePoint4(null, X1, Y1);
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
            // The operands are swapped so that the X.isZero() case is always handled by the X2.isZero()
            // branch below.
            return b.add(this);
        }

        var Y1 = this.y;
        var z1 = zs[0];
        var Y2 = b.y;
        var z2 = b.getZ();

        var z1IsOne = z1.isOne();
        var u2 = X2;
        var s2 = Y2;
        // Each side is scaled by the other's z unless that z reports isOne(), so both share a common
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
        // When u and r both hold isZero() the result is twice(). When only u does, it is curve.getInfinity().
        if (u.isZero()) {
            if (r.isZero())
                return twice();
            return curve.getInfinity();
        }

        FieldElement X3;
        FieldElement Y3;
        FieldElement Z3;
        if (X2.isZero()) {
            var normalized = normalize();
            var nx = normalized.x;
            var ny = normalized.getYCoord();

            var lambda = ny.add(Y2).divide(nx);
            X3 = FieldArithmetic.squarePlusSum(lambda, lambda, nx).add(curve.coefficientA);
            // If X3 holds isZero(), the result uses curve.coefficientB.sqrt() as y and no z.
            if (X3.isZero()) {
                return new CurvePoint4(curve, X3, curve.coefficientB.sqrt());
            }

            Y3 = lambda.multiply(nx.add(X3)).add(X3).add(ny).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            var uSquared = u.square();
            var ru1 = r.multiply(u1);
            var ru2 = r.multiply(u2);
            X3 = ru1.multiply(ru2);
            if (X3.isZero()) {
                return new CurvePoint4(curve, X3, curve.coefficientB.sqrt());
            }

            var l = r.multiply(uSquared);
            if (!z2IsOne) {
                l = l.multiply(z2);
            }

            Y3 = ru2.add(uSquared).squarePlusProduct(l, Y1.add(z1));

            Z3 = z1IsOne ? l : l.multiply(z1);
        }

        var zs = new FieldElement[1];
        zs[0] = Z3;

        return new CurvePoint4(curve, X3, Y3, zs);
    }

    @Override
    public final ECPointBase twice()
    {
        // Returns this on isInfinity(), and curve.getInfinity() when x holds isZero().
        if (isInfinity()) return this;
        var curve = this.curve;
        var X1 = x;
        if (X1.isZero()) return curve.getInfinity();
        var Y1 = this.y;

        var Z1 = zs[0];

        var Z1IsOne = Z1.isOne();
        var Y1Z1 = Z1IsOne
                   ? Y1
                   : Y1.multiply(Z1);

        var Z1Squared = Z1IsOne
                    ? Z1
                    : Z1.square();

        var aZ1Squared = curve.coefficientA;

        if (!Z1IsOne) aZ1Squared = aZ1Squared.multiply(Z1Squared);

        var T = FieldArithmetic.squarePlusSum(Y1, Y1Z1, aZ1Squared);

        if (T.isZero()) return new CurvePoint4(curve, T, curve.coefficientB.sqrt());

        var X3  = T.square();

        var Z3  = Z1IsOne ? T : T.multiply(Z1Squared);
        var X1Z1 = (Z1IsOne ? X1 : X1.multiply(Z1));
        var Y3 = X1Z1.squarePlusProduct(T, Y1Z1).add(X3).add(Z3);

        var zResult = new FieldElement[1];
        zResult[0] = Z3;

        return new CurvePoint4(curve, X3, Y3, zResult);
    }

    @Override
    public final ECPointBase twicePlus(ECPointBase b)
    {
        if (isInfinity()) return b;
        // twicePlus(b) returns twice() when b holds isInfinity().
        if (b.isInfinity()) return twice();

        var curve = this.curve;
        var X1 = this.x;
        if (X1.isZero()) return b;
        var X2 = b.x;
        var Z2 = b.getZ();

        // The combined path runs only when X2 fails isZero() and Z2 reports isOne(). Otherwise it falls
        // back to twice() followed by add().
        if (X2.isZero() || !(Z2.isOne())) {
            return twice().add(b);
        }

        var Y1 = this.y;
        var Z1 = zs[0];
        var Y2 = b.y;

        var X1Squared = X1.square();
        var Y1Squared = Y1.square();
        var Z1Squared = Z1.square();
        var Y1Z1 = Y1.multiply(Z1);

        var T = curve.coefficientA.multiply(Z1Squared).add(Y1Squared).add(Y1Z1);
        var Y2PlusOne = Y2.addOne();
        var aY2Z1Squared = curve.coefficientA.add(Y2PlusOne).multiply(Z1Squared);
        var A = aY2Z1Squared.add(Y1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);

        var X2Z1Squared = X2.multiply(Z1Squared);
        var diff = X2Z1Squared.add(T);
        var B = diff.square();

        // If B holds isZero(), the result is b.twice() when A also holds isZero(), and curve.getInfinity() otherwise.
        if (B.isZero()) {
            if (A.isZero())
                return b.twice();
            return curve.getInfinity();
        }

        if (A.isZero()) {
            return new CurvePoint4(curve, A, curve.coefficientB.sqrt());
        }

        var X3 = A.square().multiply(X2Z1Squared);
        var AB = A.multiply(B);
        var Z3 = AB.multiply(Z1Squared);
        var Y3 = A.add(B).square().multiplyPlusProduct(T, Y2PlusOne, Z3);

        var zs = new FieldElement[1];
        zs[0] = Z3;

        return new CurvePoint4(curve, X3, Y3, zs);
    }


    @Override
    public final ECPointBase negate()
    {
        if (isInfinity()) return this;

        var X1 = x;
        if (X1.isZero()) return this;

        var Y1 = this.y;
        var Z1 = zs[0];

        var curve = this.curve;

        // Keeps x and z and replaces only y with y.add(z).
        var Y3 = Y1.add(Z1);
        var zs = new FieldElement[1];
        zs[0] = Z1;
        return new CurvePoint4(curve, X1, Y3, zs);
    }}
