/*
 * Models an inclusive integer range with step 1 on top of IntProgressionBase, where first greater
 * than last means the range is empty.
 */
package unnamed;

public final class IntRangeValue extends IntProgressionBase
{
    public static final IntRangeValue EMPTY;
    
    static {
        // 1..0 is empty, so it serves as the shared empty range.
        EMPTY = new IntRangeValue(1, 0);
    }
    
    public IntRangeValue(final int start, final int endInclusive) {
        super(start, endInclusive, 1);
    }
    
    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof IntRangeValue) {
            // All empty ranges are equal whatever their bounds, so for example 5..2 equals 1..0.
            if (this.isEmpty()) {
                if (((IntRangeValue)o).isEmpty()) {
                    return true;
                }
            }
            if (this.first == ((IntRangeValue)o).first) {
                if (this.last == ((IntRangeValue)o).last) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            // A fixed hash for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        return this.first * 31 + this.last;
    }
    
    @Override
    public final String toString() {
        // Prints the raw bounds even for an empty range, so EMPTY prints as 1..0.
        return this.first + ".." + this.last;
    }
}
