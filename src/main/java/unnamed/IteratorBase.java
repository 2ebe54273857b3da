package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose subclass computes one value at a time: computeNext either stores nextValue
 * and sets state 1, or sets state 2 when there are no more values.
 */
public abstract class IteratorBase implements Iterator {
    /**
     * 0: not computed yet, 1: nextValue is ready, 2: done, 3: computeNext is running or failed.
     */
    public int state;
    public Object nextValue;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        if (this.state == 3) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (this.state == 0) {
            this.state = 3;
            this.computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        Object value = this.nextValue;
        this.nextValue = null;
        return value;
    }
}
