package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;

/**
 * A field element whose arithmetic is that of Bouncy Castle's element of the same field.
 */
public abstract class LibraryFieldElement extends FieldElement
{
    // this value as Bouncy Castle's element
    protected abstract ECFieldElement library();

    // the value x of the same field
    protected abstract FieldElement of(BigInteger x);

    private static ECFieldElement library(FieldElement b)
    {
        return ((LibraryFieldElement) b).library();
    }

    @Override
    public int getFieldSize()
    {
        return library().getFieldSize();
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        return of(library().add(library(b)).toBigInteger());
    }

    @Override
    public FieldElement addOne()
    {
        return of(library().addOne().toBigInteger());
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        return of(library().multiply(library(b)).toBigInteger());
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        return of(library().divide(library(b)).toBigInteger());
    }

    @Override
    public FieldElement negate()
    {
        return of(library().negate().toBigInteger());
    }

    @Override
    public FieldElement square()
    {
        return of(library().square().toBigInteger());
    }

    @Override
    public FieldElement invert()
    {
        return of(library().invert().toBigInteger());
    }

    // null when this element of a prime field is not a square
    @Override
    public FieldElement sqrt()
    {
        ECFieldElement root = library().sqrt();
        return root == null ? null : of(root.toBigInteger());
    }
}
