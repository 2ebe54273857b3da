package unnamed;

/**
 * The point keeps x, lambda and a single Z in d[0]; the methods skip multiplications when Z's f()
 * holds.
 */
public final class EllipticCurvePoint2
        extends AbstractCurvePoint {

    public EllipticCurvePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public EllipticCurvePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final ECPoint b() {
        // Builds a point with a null curve from this.b and e(), calling a() before each read.
        a();
        ECFieldElement x = this.b;
        a();
        return new EllipticCurvePoint2(null, x, e());
    }

    @Override
    public final ECFieldElement e() {
        ECFieldElement x = this.b;
        ECFieldElement lambda = this.c;
        if (!g() && !x.g()) {
            ECFieldElement y = lambda.a(x).c(x);
            ECFieldElement z = d[0];
            if (z.f()) {
                return y;
            }
            return y.b(z);
        }
        return lambda;
    }

    @Override
    public final boolean c() {
        ECFieldElement x = this.b;
        if (x.g()) {
            return false;
        }
        // Always false when x passes g(); otherwise it compares k() of c and x.
        return c.k() != x.k();
    }

    @Override
    public final ECPoint a(ECPoint other) {
        if (g()) {
            return other;
        }
        if (other.g()) {
            return this;
        }
        ECCurve curve = this.a;
        ECFieldElement x1 = this.b;
        ECFieldElement x2 = other.b;
        // When only this point's x passes g(), the operands swap so the other point's branches
        // handle it.
        if (x1.g()) {
            if (x2.g()) {
                return curve.f();
            }
            return other.a(this);
        }
        ECFieldElement l1 = this.c;
        ECFieldElement z1 = d[0];
        ECFieldElement l2 = other.c;
        ECFieldElement z2 = other.f();
        boolean z1IsOne = z1.f();
        // Each side is scaled by the other point's Z to reach a common denominator, skipping any Z
        // whose f() holds.
        ECFieldElement u2 = x2;
        ECFieldElement s2 = l2;
        if (!z1IsOne) {
            u2 = x2.c(z1);
            s2 = l2.c(z1);
        }
        boolean z2IsOne = z2.f();
        ECFieldElement u1 = x1;
        ECFieldElement s1 = l1;
        if (!z2IsOne) {
            u1 = x1.c(z2);
            s1 = l1.c(z2);
        }
        ECFieldElement lambdaSum = s1.a(s2);
        ECFieldElement xSum = u1.a(u2);
        // Equal scaled x means either a doubling, when the lambdas also match and m() is used, or
        // curve.f().
        if (xSum.g()) {
            return lambdaSum.g() ? m() : curve.f();
        }
        ECFieldElement x3;
        ECFieldElement l3;
        ECFieldElement z3;
        // When the other x passes g(), this point is first normalized with i() and its affine x
        // and y are used.
        if (x2.g()) {
            ECPoint normalized = i();
            ECFieldElement nx = normalized.b;
            ECFieldElement ny = normalized.e();
            ECFieldElement l = ny.a(l2).b(nx);
            x3 = l.j().a(l).a(nx).a();
            // An x3 that passes g() gives a point with curve.c.i() as its second coordinate and no
            // Z array.
            if (x3.g()) {
                return new EllipticCurvePoint2(curve, x3, curve.c.i());
            }
            l3 = l.c(nx.a(x3)).a(x3).a(ny).b(x3).a(x3);
            z3 = curve.a(ECConstants.b);
        } else {
            ECFieldElement xSumSquared = xSum.j();
            ECFieldElement au1 = lambdaSum.c(u1);
            ECFieldElement au2 = lambdaSum.c(u2);
            x3 = au1.c(au2);
            if (x3.g()) {
                return new EllipticCurvePoint2(curve, x3, curve.c.i());
            }
            ECFieldElement lz = lambdaSum.c(xSumSquared);
            // z2 is folded into lz only when it was used for scaling above.
            if (!z2IsOne) {
                lz = lz.c(z2);
            }
            l3 = au2.a(xSumSquared).a(lz, l1.a(z1));
            if (!z1IsOne) {
                z3 = lz.c(z1);
            } else {
                z3 = lz;
            }
        }
        return new EllipticCurvePoint2(curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override
    public final ECPoint m() {
        if (g()) {
            return this;
        }
        ECCurve curve = this.a;
        ECFieldElement x = this.b;
        if (x.g()) {
            return curve.f();
        }
        ECFieldElement y = this.c;
        ECFieldElement[] zs = this.d;
        ECFieldElement z = zs[0];
        boolean zlsOne = z.f();
        ECFieldElement yCoef = y;
        if (!zlsOne) {
            yCoef = y.c(z);
        }
        // A Z whose f() holds is reused as-is instead of squared, and inverseZ and w take the same
        // shortcut.
        ECFieldElement inversZ = zlsOne ? z : z.j();
        ECFieldElement inverseY = FieldArithmetic.a(y, yCoef, inversZ);
        if (inverseY.g()) {
            return new EllipticCurvePoint2(curve, inverseY, curve.c.i());
        }
        ECFieldElement h = inverseY.j();
        ECFieldElement inverseZ = zlsOne ? inverseY : inverseY.c(inversZ);
        ECFieldElement w = zlsOne ? x : x.c(z);
        ECFieldElement y2 = w.a(inverseY, yCoef).a(h).a(inverseZ);
        return new EllipticCurvePoint2(curve, h, y2, new ECFieldElement[]{inverseZ});
    }

    /**
     * Fused m() followed by a(other); it runs only when other's Z passes f() and its x does not
     * pass g(), otherwise it falls back to m().a(other).
     */
    @Override
    public final ECPoint d(ECPoint other) {
        if (g()) {
            return other;
        }
        if (other.g()) {
            return m();
        }
        ECCurve curve = this.a;
        ECFieldElement x1 = this.b;
        if (x1.g()) {
            return other;
        }
        ECFieldElement x2 = other.b;
        ECFieldElement z2 = other.f();
        if (!x2.g() && z2.f()) {
            ECFieldElement l1 = this.c;
            ECFieldElement z1 = this.d[0];
            ECFieldElement l2 = other.c;
            ECFieldElement x1Squared = x1.j();
            ECFieldElement l1Squared = l1.j();
            ECFieldElement z1Squared = z1.j();
            ECFieldElement l1z1 = l1.c(z1);
            ECFieldElement t = z1Squared.a(l1Squared).a(l1z1);
            ECFieldElement aTerm = l2.c(z1Squared).a(l1Squared).b(t, x1Squared, z1Squared);
            ECFieldElement x2z1Squared = x2.c(z1Squared);
            ECFieldElement bTerm = x2z1Squared.a(t).j();
            // When bTerm passes g(), the result is other.m() if aTerm also does, otherwise
            // curve.f().
            if (bTerm.g()) {
                if (aTerm.g()) {
                    return other.m();
                }
                return curve.f();
            }
            if (aTerm.g()) {
                return new EllipticCurvePoint2(curve, aTerm, curve.c.i());
            }
            ECFieldElement x3 = aTerm.j().c(x2z1Squared);
            ECFieldElement z3 = aTerm.c(bTerm).c(z1Squared);
            ECFieldElement l3 = aTerm.a(bTerm).j().b(t, l2.a(), z3);
            return new EllipticCurvePoint2(curve, x3, l3, new ECFieldElement[]{z3});
        }
        return m().a(other);
    }

    @Override
    public final ECPoint h() {
        if (g()) {
            return this;
        }
        ECFieldElement x = this.b;
        if (x.g()) {
            return this;
        }
        ECFieldElement y = this.c;
        ECFieldElement z = this.d[0];
        ECCurve curve = this.a;
        // Keeps x and Z and replaces lambda with lambda.a(z); points whose x passes g() are
        // returned unchanged.
        ECFieldElement z1 = y.a(z);
        return new EllipticCurvePoint2(curve, x, z1, new ECFieldElement[]{z});
    }
}
