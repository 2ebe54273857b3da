/*
 * Point on a binary-field elliptic curve. It works in the coordinate systems named by ECCurve's
 * constants: affine, homogeneous, lambda-affine and lambda-projective. add, twice, twicePlus and
 * negate each branch on the curve's coordinate system and build new points, so instances are never
 * changed after construction. In the lambda systems the y field holds λ = x + y/x (scaled by Z
 * when projective), and getYCoord converts it back to y. A point with x = 0 keeps its real y in
 * that field, and the code builds it as (0, sqrt(b)).
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;

public final class F2mPoint extends AbstractCurvePoint {

    /**
     * Used for affine and lambda-affine points, which have no Z coordinate.
     */
    public F2mPoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    /**
     * zs holds the single Z coordinate for the homogeneous and lambda-projective systems; every
     * method here reads only zs[0].
     */
    public F2mPoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final ECPointBase detach() {
        checkNormalized();
        FieldElement x = this.x;
        checkNormalized();
        return new F2mPoint(null, x, getYCoord());
    }

    @Override
    public final FieldElement getYCoord() {
        int coord;
        if ((coord = getCurveCoordinateSystem()) != ECCurve.COORD_LAMBDA_AFFINE && coord != ECCurve.COORD_LAMBDA_PROJECTIVE) {
            return this.y;
        }

        FieldElement x = this.x;
        FieldElement y = this.y;

        // Infinity and the x = 0 point are not in lambda form, because λ would need a division by
        // x, so their y field is returned directly.
        if (isInfinity() || x.isZero()) return y;

        FieldElement product = y.add(x).multiply(x);
        FieldElement z;
        if (ECCurve.COORD_LAMBDA_PROJECTIVE == coord && !(z = this.zs[0]).isOne()) {
            return product.divide(z);
        } else {
            return product;
        }
    }

    @Override
    public final boolean getCompressionYTilde() {
        FieldElement x;
        if ((x = this.x).isZero()) return false;

        FieldElement y = this.y;

        int coord;
        if ((coord = this.getCurveCoordinateSystem()) != ECCurve.COORD_LAMBDA_AFFINE && coord != ECCurve.COORD_LAMBDA_PROJECTIVE) {
            return y.divide(x).testBitZero();
        } else {
            // In lambda form, y/x = λ + x, and the low bit of a sum in characteristic 2 is the XOR
            // of the low bits. The bit is therefore set exactly when λ and x differ in bit 0.
            if (y.testBitZero() != x.testBitZero()) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final ECPointBase add(ECPointBase other) {
        if (this.isInfinity()) return other;
        if (other.isInfinity()) return this;

        Curve curve;
        int coord = (curve = this.curve).coord;
        FieldElement x1 = this.x;
        FieldElement x2 = other.x;

        if (coord != ECCurve.COORD_AFFINE) {
            if (coord != ECCurve.COORD_HOMOGENEOUS) {
                if (coord == ECCurve.COORD_LAMBDA_PROJECTIVE) {
                    // x1 = 0 means this is the x = 0 point. If the other point is that same point,
                    // the sum is infinity. Otherwise the operands are swapped, so the special case
                    // lands in the x2 = 0 branch below.
                    if (x1.isZero()) {
                        if (x2.isZero()) {
                            return curve.getInfinity();
                        }
                        return other.add(this);
                    }

                    FieldElement l1 = this.y;
                    FieldElement z1 = zs[0];
                    FieldElement l2 = other.y;
                    FieldElement z2 = other.zs[0];

                    boolean z1IsOne;
                    FieldElement u2;
                    FieldElement s2;
                    // Both λ and x are brought to the common denominator Z1·Z2 by
                    // cross-multiplying. A factor of 1 is skipped to save multiplications.
                    if (!(z1IsOne = z1.isOne())) {
                        u2 = x2.multiply(z1);
                        s2 = l2.multiply(z1);
                    } else {
                        s2 = l2;
                        u2 = x2;
                    }

                    boolean z2IsOne;
                    FieldElement s1;
                    if (!(z2IsOne = z2.isOne())) {
                        x1 = x1.multiply(z2);
                        s1 = l1.multiply(z2);
                    } else {
                        s1 = l1;
                    }

                    FieldElement lambdaSum = s1.add(s2);
                    FieldElement xSum;
                    // Equal x after scaling means either the same point, when the lambdas also
                    // match and the work is passed to twice, or a point and its negative, whose
                    // sum is infinity.
                    if ((xSum = x1.add(u2)).isZero()) {
                        if (lambdaSum.isZero()) {
                            return twice();
                        }
                        return curve.getInfinity();
                    }

                    FieldElement x3;
                    FieldElement l3;
                    FieldElement z3;
                    // The other point has x = 0, so its y field holds real y. The slope is
                    // computed in affine terms from the normalized copy of this point, and the
                    // result gets Z = 1.
                    if (x2.isZero()) {
                        ECPointBase normalized = normalize();
                        FieldElement px = normalized.x;
                        FieldElement py;
                        FieldElement lambda = (py = normalized.getYCoord()).add(l2).divide(px);
                        // A sum with x3 = 0 must be the x = 0 point. On y² + xy = x³ + ax² + b its
                        // y satisfies y² = b, hence sqrt(b).
                        if ((x3 = FieldArithmetic.squarePlusSum(lambda, lambda, px).add(curve.coefficientA)).isZero()) {
                            return new F2mPoint(curve, x3, curve.coefficientB.sqrt());
                        }
                        l3 = lambda.multiply(px.add(x3)).add(x3).add(py).divide(x3).add(x3);
                        z3 = curve.fromBigInteger(ECConstants.ONE);
                    } else {
                        // General case. x3, L3 and Z3 are all built from lambdaSum, the squared x
                        // difference and the original Z values, and Z3 collects both input Z
                        // factors.
                        FieldElement xSumSquared = xSum.square();
                        FieldElement au2;
                        // The same x3 = 0 check as above returns the x = 0 point, not a
                        // lambda-form value that would need division by zero.
                        if ((x3 = lambdaSum.multiply(x1).multiply(au2 = lambdaSum.multiply(u2))).isZero()) {
                            return new F2mPoint(curve, x3, curve.coefficientB.sqrt());
                        }
                        FieldElement zProduct = lambdaSum.multiply(xSumSquared);
                        if (!z2IsOne) {
                            zProduct = zProduct.multiply(z2);
                        }
                        l3 = au2.add(xSumSquared).squarePlusProduct(zProduct, l1.add(z1));
                        if (!z1IsOne) {
                            z3 = zProduct.multiply(z1);
                        } else {
                            z3 = zProduct;
                        }
                    }

                    FieldElement[] zs3;
                    (zs3 = new FieldElement[1])[0] = z3;
                    return new F2mPoint(curve, x3, l3, zs3);
                }
                // Reached for the lambda-affine system, which this method does not support.
                throw new IllegalStateException("unsupported coordinate system");
            }

            // Homogeneous case. u and v are the y and x differences cross-multiplied by the other
            // point's Z. When Z2 is 1 its multiplications are skipped.
            FieldElement y1 = this.y;
            FieldElement z1 = zs[0];
            FieldElement y2 = other.y;
            FieldElement z2;
            boolean z2IsOne = (z2 = other.zs[0]).isOne();

            FieldElement u1 = z1.multiply(y2);
            FieldElement u2;
            if (z2IsOne) {
                u2 = y1;
            } else {
                u2 = y1.multiply(z2);
            }
            FieldElement u = u1.add(u2);

            FieldElement v1 = z1.multiply(x2);
            FieldElement v2;
            if (z2IsOne) {
                v2 = x1;
            } else {
                v2 = x1.multiply(z2);
            }
            FieldElement v;
            // v = 0 means equal x. Matching u means the same point and calls for doubling;
            // otherwise the sum is infinity.
            if ((v = v1.add(v2)).isZero()) {
                if (u.isZero()) {
                    return twice();
                }
                return curve.getInfinity();
            }

            FieldElement vSquared;
            FieldElement vCubed = (vSquared = v.square()).multiply(v);
            // From here z1 holds Z1·Z2, which is what the x3 and z3 formulas need.
            if (!z2IsOne) {
                z1 = z1.multiply(z2);
            }

            FieldElement uv;
            FieldElement aTerm;
            FieldElement x3 = v.multiply(aTerm = (uv = u.add(v)).multiplyPlusProduct(u, vSquared, curve.coefficientA).multiply(z1).add(vCubed));
            if (!z2IsOne) {
                vSquared = vSquared.multiply(z2);
            }
            FieldElement y3 = u.multiplyPlusProduct(x1, v, y1).multiplyPlusProduct(vSquared, uv, aTerm);
            FieldElement z3 = vCubed.multiply(z1);

            FieldElement[] zs3;
            (zs3 = new FieldElement[1])[0] = z3;
            return new F2mPoint(curve, x3, y3, zs3);
        }

        // Affine case. In characteristic 2 the differences x1 − x2 and y1 − y2 are just sums.
        FieldElement y1 = this.y;
        FieldElement y2 = other.y;
        FieldElement dx = x1.add(x2);
        FieldElement dy = y1.add(y2);

        // Equal x and equal y means the same point and goes to doubling. Equal x with different y
        // means the point and its negative, giving infinity.
        if (dx.isZero()) {
            if (dy.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }

        FieldElement lambda = dy.divide(dx);
        FieldElement x3;
        // y3 = λ·(x1 + x3) + x3 + y1, the affine chord formula for this curve form, with x3 taken
        // from lambda, dx and a.
        FieldElement y3 = lambda.multiply(x1.add(x3 = FieldArithmetic.squarePlusSum(lambda, lambda, dx).add(curve.coefficientA))).add(x3).add(y1);
        return new F2mPoint(curve, x3, y3);
    }

    @Override
    public final ECPointBase twice() {
        if (isInfinity()) return this;

        Curve curve = this.curve;
        FieldElement x1;
        if ((x1 = this.x).isZero()) return curve.getInfinity();

        int coord;
        // Dispatch order matches add: lambda-projective, then homogeneous, then affine at the end.
        // Anything else throws.
        if ((coord = curve.coord) != ECCurve.COORD_AFFINE) {
            if (coord != ECCurve.COORD_HOMOGENEOUS) {
                if (coord == ECCurve.COORD_LAMBDA_PROJECTIVE) {
                    FieldElement l1 = this.y;
                    FieldElement z1;
                    boolean z1IsOne;
                    FieldElement l1z1;
                    if (z1IsOne = (z1 = zs[0]).isOne()) {
                        l1z1 = l1;
                    } else {
                        l1z1 = l1.multiply(z1);
                    }

                    FieldElement z1Squared;
                    if (z1IsOne) {
                        z1Squared = z1;
                    } else {
                        z1Squared = z1.square();
                    }

                    FieldElement a = curve.coefficientA;
                    FieldElement aZ1Squared;
                    if (z1IsOne) {
                        aZ1Squared = a;
                    } else {
                        aZ1Squared = a.multiply(z1Squared);
                    }

                    FieldElement t;
                    // T = 0 means the doubled point has x = 0, so the result is (0, sqrt(b)) as in
                    // add.
                    if ((t = FieldArithmetic.squarePlusSum(l1, l1z1, aZ1Squared)).isZero()) {
                        return new F2mPoint(curve, t, curve.coefficientB.sqrt());
                    }

                    // x3 = T² and Z3 = T·Z1². When Z1 is 1, Z1² is also 1 and that multiplication
                    // is dropped.
                    FieldElement x3 = t.square();
                    FieldElement z3;
                    if (z1IsOne) {
                        z3 = t;
                    } else {
                        z3 = t.multiply(z1Squared);
                    }

                    FieldElement b;
                    FieldElement l3;
                    // The choice of L3 formula depends on b. When b's bit length is under half the
                    // field size, for example under 81 for a 163-bit field, the branch that
                    // multiplies by b is taken; otherwise the other branch uses x1·Z1 and skips b.
                    if ((b = curve.coefficientB).bitLength() < curve.getFieldSize() >> 1) {
                        FieldElement t1 = l1.add(x1).square();
                        FieldElement t2;
                        if (b.isOne()) {
                            t2 = aZ1Squared.add(z1Squared).square();
                        } else {
                            t2 = aZ1Squared.squarePlusProduct(b, z1Squared.square());
                        }
                        l3 = t1.add(t).add(z1Squared).multiply(t1).add(t2).add(x3);
                        // The a-dependent correction: a = 0 adds Z3, any other a except 1 adds (a
                        // + 1)·Z3. For a = 1 the factor a + 1 is zero, so nothing is added.
                        if (a.isZero()) {
                            l3 = l3.add(z3);
                        } else if (!a.isOne()) {
                            l3 = l3.add(a.addOne().multiply(z3));
                        }
                    } else {
                        if (!z1IsOne) {
                            x1 = x1.multiply(z1);
                        }
                        l3 = x1.squarePlusProduct(t, l1z1).add(x3).add(z3);
                    }

                    FieldElement[] zs3;
                    (zs3 = new FieldElement[1])[0] = z3;
                    return new F2mPoint(curve, x3, l3, zs3);
                }
                // Reached for the lambda-affine system, which doubling does not support.
                throw new IllegalStateException("unsupported coordinate system");
            }

            FieldElement y1 = this.y;
            FieldElement z1;
            boolean z1IsOne;
            FieldElement x1z1;
            if (z1IsOne = (z1 = zs[0]).isOne()) {
                x1z1 = x1;
            } else {
                x1z1 = x1.multiply(z1);
            }
            // Homogeneous doubling works with X1·Z1 and Y1·Z1 so every term shares one
            // denominator. When Z1 is 1 the scaling is skipped.
            if (!z1IsOne) {
                y1 = y1.multiply(z1);
            }

            FieldElement x1Squared;
            FieldElement s = (x1Squared = x1.square()).add(y1);
            FieldElement v = x1z1.square();
            FieldElement sv;
            FieldElement t;
            FieldElement x3 = x1z1.multiply(t = (sv = s.add(x1z1)).multiplyPlusProduct(s, v, curve.coefficientA));
            FieldElement y3 = x1Squared.square().multiplyPlusProduct(x1z1, t, sv);
            FieldElement z3 = x1z1.multiply(v);

            FieldElement[] zs3;
            (zs3 = new FieldElement[1])[0] = z3;
            return new F2mPoint(curve, x3, y3, zs3);
        }

        // Affine doubling: λ = x + y/x, which needs x ≠ 0, guaranteed by the return above.
        FieldElement l1 = this.y.divide(x1).add(x1);
        // x3 = λ² + λ + a, and y3 = x1² + x3·(λ + 1), computed on the next line.
        FieldElement x3 = l1.square().add(l1).add(curve.coefficientA);
        FieldElement y3 = x1.squarePlusProduct(x3, l1.addOne());
        return new F2mPoint(curve, x3, y3);
    }

    @Override
    public final ECPointBase twicePlus(ECPointBase other) {
        if (this.isInfinity()) return other;
        if (other.isInfinity()) return twice();

        Curve curve = this.curve;
        FieldElement x1;
        // The x = 0 point doubles to infinity, so 2P + Q is just Q.
        if ((x1 = this.x).isZero()) return other;

        // Only the lambda-projective system has a combined formula; every other system doubles and
        // then adds.
        if (curve.coord != ECCurve.COORD_LAMBDA_PROJECTIVE) {
            return twice().add(other);
        }

        FieldElement x2 = other.x;
        FieldElement z2 = other.zs[0];

        // The combined formula needs the other point to have Z = 1 and non-zero x. Other inputs
        // fall back to twice().add(other).
        if (!x2.isZero() && z2.isOne()) {
            FieldElement l1 = this.y;
            FieldElement z1 = this.zs[0];
            FieldElement l2 = other.y;

            FieldElement x1Squared = x1.square();
            FieldElement l1Squared = l1.square();
            FieldElement z1Squared = z1.square();
            FieldElement l1z1 = l1.multiply(z1);

            FieldElement t = curve.coefficientA.multiply(z1Squared).add(l1Squared).add(l1z1);
            FieldElement l2PlusOne = l2.addOne();
            FieldElement a = curve.coefficientA.add(l2PlusOne).multiply(z1Squared).add(l1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);

            FieldElement x2z1Squared;
            FieldElement b;
            // b = 0 means 2P and Q share x. With a = 0 as well, 2P equals Q and the result is 2Q;
            // otherwise 2P = −Q and the sum is infinity.
            if ((b = (x2z1Squared = x2.multiply(z1Squared)).add(t).square()).isZero()) {
                if (a.isZero())
                    return other.twice();
                return curve.getInfinity();
            }

            // a = 0 with non-zero b means the result has x = 0, so the x = 0 point is returned.
            if (a.isZero())
                return new F2mPoint(curve, a, curve.coefficientB.sqrt());

            FieldElement x3 = a.square().multiply(x2z1Squared);
            FieldElement z3 = a.multiply(b).multiply(z1Squared);
            FieldElement l3 = a.add(b).square().multiplyPlusProduct(t, l2PlusOne, z3);

            FieldElement[] zs3 = new FieldElement[1];
            zs3[0] = z3;

            return new F2mPoint(curve, x3, l3, zs3);
        } else return twice().add(other);
    }

    @Override
    public final ECPointBase negate() {
        FieldElement x;

        if (this.isInfinity() || (x = this.x).isZero()) return this;

        switch (this.getCurveCoordinateSystem()) {
            case ECCurve.COORD_AFFINE:
                // Affine: −(x, y) = (x, x + y).
                return new F2mPoint(this.curve, x, this.y.add(x));
            case ECCurve.COORD_HOMOGENEOUS: {
                FieldElement y = this.y;
                FieldElement z = this.zs[0];
                Curve curve = this.curve;

                // Homogeneous: the same rule scaled by Z, so Y becomes X + Y while X and Z stay.
                FieldElement negatedY = y.add(x);
                return new F2mPoint(curve, x, negatedY, new FieldElement[]{z});
            }
            case ECCurve.COORD_LAMBDA_AFFINE:
                // Lambda-affine: the negated λ is x + (x + y)/x = λ + 1.
                return new F2mPoint(this.curve, x, this.y.addOne());
            case ECCurve.COORD_LAMBDA_PROJECTIVE: {
                FieldElement y = this.y;
                FieldElement z = this.zs[0];
                Curve curve = this.curve;

                // Lambda-projective: the added 1 is scaled by Z, so L becomes L + Z.
                FieldElement negatedY = y.add(z);
                return new F2mPoint(curve, x, negatedY, new FieldElement[]{z});
            }
            default:
                throw new IllegalStateException("unsupported coordinate system");
        }
    }
}
