/*
 * Char buffer that grows to at least double its length when needed; build returns a copy trimmed
 * to size.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableCharArray extends ArrayBuilder {
    public char[] chars;
    public int size;

    @Override public final int getSize() {
        return this.size;
    }

    public final void ensureCapacity(int newCapacity) {
        // Growth example: with length 8, a request for 12 gives 16, while a request for 20 gives
        // exactly 20.
        if (this.chars.length < newCapacity) {
            int newSize = this.chars.length * 2;
            if (newCapacity >= newSize) {
                newSize = newCapacity;
            }

            this.chars = Arrays.copyOf(this.chars, newSize);
        }

    }

    @Override
    public final Object build() {
        return Arrays.copyOf(this.chars, this.size);
    }

    public GrowableCharArray(char[] chars) {
        this.chars = chars;
        // size starts at the full array length; a 3-char array then grows to 10 slots with size 3.
        this.size = this.chars.length;
        this.ensureCapacity(10);
    }
}
