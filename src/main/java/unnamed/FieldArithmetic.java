package unnamed;

/**
 * Steps the point formulas share.
 */
public final class FieldArithmetic
{
    private FieldArithmetic()
    {
    }

    // a^2 + b + c
    public static FieldElement squarePlusSum(FieldElement a, FieldElement b, FieldElement c)
    {
        return a.square().add(b).add(c);
    }
}
