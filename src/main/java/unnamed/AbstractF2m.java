package unnamed;

/**
 * An element of a binary field GF(2^m). Adding is XOR, so every element is its own negative.
 */
public abstract class AbstractF2m extends FieldElement
{
    // The sum of x^(2^i) for i < m, which is 0 or 1.
    public int trace()
    {
        int m = getFieldSize();
        FieldElement fe = this, tr = this;
        for (int i = 1; i < m; ++i)
        {
            fe = fe.square();
            tr = tr.add(fe);
        }
        if (tr.isZero())
        {
            return 0;
        }
        if (tr.isOne())
        {
            return 1;
        }
        throw new IllegalStateException("Internal error in trace calculation");
    }

    // The sum of x^(4^i) for i <= (m - 1) / 2; it solves z^2 + z = x when the trace is 0.
    public FieldElement halfTrace()
    {
        int m = getFieldSize();
        if ((m & 1) == 0)
        {
            throw new IllegalStateException("Half-trace only defined for odd m");
        }
        FieldElement ht = this;
        for (int i = 1; i < m; i += 2)
        {
            ht = ht.squarePow(2).add(this);
        }
        return ht;
    }

    public boolean hasFastTrace()
    {
        return false;
    }
}
