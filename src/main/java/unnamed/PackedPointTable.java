/*
 * Holds count affine points of a prime-field curve in one int array and rebuilds a row as a point
 * on request, either by reading that row alone or by scanning every row. Each row takes 2 × words
 * entries, words being the 32-bit words one field element needs.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat;

/**
 * Affine points of a prime-field curve packed as 32-bit words: each row holds the words of x,
 * then those of y, low word first.
 */
public final class PackedPointTable extends PointTable
{
    private final PrimeCurve curve;
    private final int count;
    private final int[] table;
    private final int words;

    public PackedPointTable(PrimeCurve curve, int count, int[] table)
    {
        this.curve = curve;
        this.count = count;
        this.table = table;
        // Rounds the field size in bits up to whole words, e.g. a 255-bit field gives (255 + 31)
        // >>> 5 = 8.
        this.words = (curve.getFieldSize() + 31) >>> 5;
    }

    @Override
    public int size()
    {
        return count;
    }

    @Override
    public ECPointBase lookupRowConstantTime(int index)
    {
        int[] x = new int[words];
        int[] y = new int[words];
        int offset = 0;
        for (int row = 0; row < count; ++row)
        {
            // all ones for the requested row only
            int mask = ((row ^ index) - 1) >> 31;
            for (int i = 0; i < words; ++i)
            {
                // XOR into zeroed arrays keeps only the masked row's words, so an index outside
                // 0..count-1 yields x and y of zero.
                x[i] ^= table[offset + i] & mask;
                y[i] ^= table[offset + words + i] & mask;
            }
            // Skips past both x and y of the row just read.
            offset += words << 1;
        }
        return createPoint(x, y);
    }

    @Override
    public ECPointBase lookupRow(int index)
    {
        int[] x = new int[words];
        int[] y = new int[words];
        int offset = index * (words << 1);
        System.arraycopy(table, offset, x, 0, words);
        System.arraycopy(table, offset + words, y, 0, words);
        return createPoint(x, y);
    }

    private ECPointBase createPoint(int[] x, int[] y)
    {
        return curve.createRawPoint(curve.fromBigInteger(Nat.toBigInteger(words, x)), curve.fromBigInteger(Nat.toBigInteger(words, y)));
    }
}
