/*
 * A class with no fields whose symbol size, gap and bar width are the fixed literals 8 dp, 8 dp
 * and 0.8. toString, hashCode and equals all work from those literals, not from instance state, so
 * every instance prints, hashes and compares alike.
 */
package unnamed;

public final class BarSizes {

    @Override
    public final String toString() {
        return "Sizes(symbol=" + DpUtil.format(8.0f) + ", gap=" + DpUtil.format(8.0f) + ", barWidth=" + 0.8f + ")";
    }

    @Override
    public final int hashCode() {
        int hash = FloatHashing.combine(Float.hashCode(8.0f) * 31, 31, 8.0f);
        return Float.hashCode(0.8f) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        // No field is read. Each comparison below sets a literal against itself, so the outcome
        // turns on the type check.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BarSizes)) {
            return false;
        } else if (!DpMath.areEqual(8.0f, 8.0f)) {
            return false;
        } else if (!DpMath.areEqual(8.0f, 8.0f)) {
            return false;
        } else if (Float.compare(0.8f, 0.8f) != 0) {
            return false;
        } else {
            return true;
        }
    }
}
