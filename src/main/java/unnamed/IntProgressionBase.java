package unnamed;

import java.util.Iterator;
import kotlin.internal.ProgressionUtilKt;

/**
 * The ints from first to last by step. last is the last value actually reached, so (1, 8, 2) ends
 * at 7.
 */
public class IntProgressionBase implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgressionBase(int start, int endInclusive, int step) {
        this.first = start;
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public Iterator iterator() {
        return new IntRangeIterator(this.first, this.last, this.step);
    }
}
