/*
 * Iterates integers from start toward end, inclusive, by a signed step; next() boxes each value
 * that nextInt() produces.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over a progression of values of type `Int`. */
public final class IntRangeIterator implements Iterator {
	public final int step;
	public final int end;
	public boolean hasMore;
	public int nextValue;

	public IntRangeIterator(int start, int end, int step) {
		this.step = step;
		this.end = end;
		// The range is empty when the step points away from end, for example start 5, end 1, step
		// 1; nextValue is then end.
		this.hasMore = this.step > 0 ? start <= end : start >= end;
		this.nextValue = this.hasMore ? start : end;
	}

	@Override
	public final boolean hasNext() {
		return this.hasMore;
	}

	public final int nextInt() {
		int value = this.nextValue;
		// The value equal to end is returned last and clears hasMore, and any further call throws.
		// This relies on end being reachable from start in whole steps.
		if (value == this.end) {
			if (!this.hasMore) throw new NoSuchElementException();
			this.hasMore = false;
		} else {
			this.nextValue += this.step;
		}

		return value;
	}

	@Override
	public final Object next() {
		return nextInt();
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
