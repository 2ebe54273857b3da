package unnamed;

/**
 * Holds x in b, y in c and a single z in d[0]. Every point built here carries at most one z.
 */
public final class CurvePoint4 extends ft3
{
    /**
     * @param curve
     *            the curve to place this point on.
     * @param x
     *            x co-ordinate.
     * @param y
     *            y co-ordinate.
     */
    public CurvePoint4(sr3 curve, ds3 x, ds3 y)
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
    public CurvePoint4(sr3 curve, ds3 x, ds3 y, ds3[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public final ds3 e() {
        var x = b;
        var y = c;

        if (g() || x.g())
            return y;

        var sum = y.a(x).c(x);

        var z1 = d[0];
        // z1 is applied only when f() is false, which skips a field operation.
        if (!(z1.f())) {
            sum = sum.b(z1);
        }

        return sum;
    }

    @Override
    public final boolean c() {
        var x = b;

        if (x.g())
            return false;

        return c.k() != x.k();
    }

    @Override
    public final jt3 b()
    {
        a();
        var X1 = b;
        a();

        var l2 = e();
        return new CurvePoint4(null, X1, l2);
    }

    /**
     * Point addition.
     *
     * @return <code>this + b</code>
     */
    @Override
    public final jt3 a(jt3 b)
    {
        if (g()) return b;
        if (b.g()) return this;

        var curve = this.a;

        var X1 = this.b;
        var X2 = b.b;

        if (X1.g()) {
            if (X2.g())
                return curve.f();
            // The operands are swapped so that the X.g() case is always handled by the X2.g()
            // branch below.
            return b.a(this);
        }

        var Y1 = this.c;
        var z1 = d[0];
        var Y2 = b.c;
        var z2 = b.f();

        var z1IsOne = z1.f();
        var u2 = X2;
        var s2 = Y2;
        // Each side is scaled by the other's z unless that z reports f(), so both share a common
        // factor before comparing.
        if (!z1IsOne) {
            u2 = u2.c(z1);
            s2 = s2.c(z1);
        }

        var z2IsOne = z2.f();
        var u1 = X1;
        var s1 = Y1;
        if (!z2IsOne) {
            u1 = u1.c(z2);
            s1 = s1.c(z2);
        }

        var r = s1.a(s2);
        var u = u1.a(u2);
        // When u and r both hold g() the result is m(). When only u does, it is curve.f().
        if (u.g()) {
            if (r.g())
                return m();
            return curve.f();
        }

        ds3 X3;
        ds3 Y3;
        ds3 Z3;
        if (X2.g()) {
            var variables = i();
            var p = variables.b;
            var l1 = variables.e();

            var l2 = l1.a(Y2).b(p);
            X3 = et3.a(l2, l2, p).a(curve.b);
            // If X3 holds g(), the result uses curve.c.i() as y and no z.
            if (X3.g()) {
                return new CurvePoint4(curve, X3, curve.c.i());
            }

            Y3 = l2.c(p.a(X3)).a(X3).a(l1).b(X3).a(X3);
            Z3 = curve.a(kr3.b);
        } else {
            var vv = u.j();
            var ru1 = r.c(u1);
            var ru2 = r.c(u2);
            X3 = ru1.c(ru2);
            if (X3.g()) {
                return new CurvePoint4(curve, X3, curve.c.i());
            }

            var l = r.c(vv);
            if (!z2IsOne) {
                l = l.c(z2);
            }

            Y3 = ru2.a(vv).a(l, Y1.a(z1));

            Z3 = z1IsOne ? l : l.c(z1);
        }

        var zs = new ds3[1];
        zs[0] = Z3;

        return new CurvePoint4(curve, X3, Y3, zs);
    }

    @Override
    public final jt3 m()
    {
        // Returns this on g(), and curve.f() when x holds g().
        if (g()) return this;
        var c = this.a;
        var x = b;
        if (x.g()) return c.f();
        var y = this.c;

        var z1Wrapped = d[0];

        var isOne = z1Wrapped.f();
        var z = isOne
                   ? y
                   : y.c(z1Wrapped);

        var zs = isOne
                    ? z1Wrapped
                    : z1Wrapped.j();

        var a4Wrapped = c.b;

        if (!isOne) a4Wrapped = a4Wrapped.c(zs);

        var lambda = et3.a(y, z, a4Wrapped);

        if (lambda.g()) return new CurvePoint4(c, lambda, c.c.i());

        var lambda2  = lambda.j();

        var Z31  = isOne ? lambda : lambda.c(zs);
        var X1square = (isOne ? x : x.c(z1Wrapped));
        var result = X1square.a(lambda, z).a(lambda2).a(Z31);

        var zResult = new ds3[1];
        zResult[0] = Z31;

        return new CurvePoint4(c, lambda2, result, zResult);
    }

    @Override
    public final jt3 d(jt3 b)
    {
        if (g()) return b;
        // d(b) returns m() when b holds g().
        if (b.g()) return m();

        var curve = this.a;
        var X1 = this.b;
        if (X1.g()) return b;
        var X2 = b.b;
        var Z2 = b.f();

        // The combined path runs only when X2 fails g() and Z2 reports f(). Otherwise it falls
        // back to m() followed by a().
        if (X2.g() || !(Z2.f())) {
            return m().a(b);
        }

        var Y1 = this.c;
        var Z1 = d[0];
        var Y2 = b.c;

        var X1Squared = X1.j();
        var Y1Squared = Y1.j();
        var Z1Squared = Z1.j();
        var S1S2 = Y1.c(Z1);

        var A = curve.b.c(Z1Squared).a(Y1Squared).a(S1S2);
        var N2S2 = Y2.a();
        var bN2 = curve.b.a(N2S2).c(Z1Squared);
        var B = bN2.a(Y1Squared).b(A, X1Squared, Z1Squared);

        var X2Z1Squared = X2.c(Z1Squared);
        var diff = X2Z1Squared.a(A);
        var Z3 = diff.j();

        // If Z3 holds g(), the result is b.m() when B also holds g(), and curve.f() otherwise.
        if (Z3.g()) {
            if (B.g())
                return b.m();
            return curve.f();
        }

        if (B.g()) {
            return new CurvePoint4(curve, B, curve.c.i());
        }

        var X3 = B.j().c(X2Z1Squared);
        var sumZ3 = B.c(Z3);
        var DD = sumZ3.c(Z1Squared);
        var Y3 = B.a(Z3).j().b(A, N2S2, DD);

        var zs = new ds3[1];
        zs[0] = DD;

        return new CurvePoint4(curve, X3, Y3, zs);
    }


    @Override
    public final jt3 h()
    {
        if (g()) return this;

        var x = b;
        if (x.g()) return this;

        var y = this.c;
        var z = d[0];

        var c = this.a;

        // Keeps x and z and replaces only y with y.a(z).
        var Y2 = y.a(z);
        var zs = new ds3[1];
        zs[0] = z;
        return new CurvePoint4(c, x, Y2, zs);
    }}
