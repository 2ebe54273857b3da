/*
 * Immutable set of long values held as a 128-value window plus a sorted overflow array: lowBits
 * covers offset to offset + 63, highBits the next 64, and values below offset sit ascending in
 * extraValues, which is null when there are none. Values above the window are stored by add
 * sliding the window up and moving bits that drop out of it into extraValues. add, remove, addAll
 * and removeAll never modify a set; they return a new one or an existing instance. Iteration is
 * delegated to SparseBitSetIteration, which toString also uses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import androidx.collection.MutableLongList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.SequencesKt;

public final class SparseBitSet implements Iterable<Long>, KMappedMarker {
    /**
     * Shared empty instance; addAll and removeAll recognize it by identity only, so other empty
     * sets take the general path.
     */
    public static final SparseBitSet EMPTY;
    /**
     * Ascending values below offset; contains, add and remove binary-search it, so the order must
     * hold.
     */
    public final long[] extraValues;
    /**
     * Bit i set means offset + 64 + i is present.
     */
    public final long highBits;
    /**
     * Bit i set means offset + i is present.
     */
    public final long lowBits;
    /**
     * Window start; add only ever raises it.
     */
    public final long offset;

    static {
        EMPTY = new SparseBitSet(0L, 0L, 0L, null);
    }

    public SparseBitSet(final long highBits, final long lowBits, final long offset, final long[] extraValues) {
        this.highBits = highBits;
        this.lowBits = lowBits;
        this.offset = offset;
        this.extraValues = extraValues;
    }

    public final boolean contains(final long value) {
        // E.g. offset 64, value 130: position 66 tests bit 2 of highBits; value 10 gives a
        // negative position and searches extraValues.
        final long position = value - this.offset;
        if (Intrinsics.compare(position, 0L) >= 0 && Intrinsics.compare(position, 64L) < 0) {
            return (1L << (int)position & this.lowBits) != 0L;
        }
        else if (Intrinsics.compare(position, 64L) >= 0 && Intrinsics.compare(position, 128L) < 0) {
            return (1L << (int)position - 64 & this.highBits) != 0L;
        }
        else {
            // Positions of 128 or more are never held, since add moves the window before storing
            // them.
            if (Intrinsics.compare(position, 0L) > 0) {
                return false;
            }
            final long[] extraValues = this.extraValues;
            if (extraValues != null) {
                return Arrays.binarySearch(extraValues, value) >= 0;
            }
            return false;
        }
    }

    /**
     * Returns this when value is already present.
     */
    public final SparseBitSet add(final long value) {
        // The same bucketing as contains picks the low word, the high word, above the window or
        // below it.
        final long position = value - this.offset;
        if (Intrinsics.compare(position, 0L) >= 0 && Intrinsics.compare(position, 64L) < 0) {
            final long bit = 1L << (int)position;
            // Only an absent bit yields a new set; a present one falls through to return this.
            if ((this.lowBits & bit) == 0L) {
                return new SparseBitSet(this.highBits, this.lowBits | bit, this.offset, this.extraValues);
            }
        }
        else if (Intrinsics.compare(position, 64L) >= 0 && Intrinsics.compare(position, 128L) < 0) {
            final long bit = 1L << (int)position - 64;
            if ((this.highBits & bit) == 0L) {
                return new SparseBitSet(this.highBits | bit, this.lowBits, this.offset, this.extraValues);
            }
        }
        else if (Intrinsics.compare(position, 128L) >= 0) {
            if (!this.contains(value)) {
                // Move the window up; low bits that fall out of it go into extraValues
                long high = this.highBits;
                long low = this.lowBits;
                long lowerBound = this.offset;
                IdArrayBuilder builder = null;
                // The new offset is the multiple of 64 at or below value + 1. E.g. old offset 0 and value
                // = 300 give 256: both old words spill, the window empties, and the recursive add
                // sets bit 44 of lowBits.
                long newOffset = (value + 1L) / 64L * 64L;
                if (Intrinsics.compare(newOffset, 0L) < 0) {
                    // If value + 1 overflows, the offset becomes Long.MAX_VALUE - 127, the last window
                    // that fits. value = Long.MAX_VALUE then lands on bit 63 of highBits.
                    newOffset = 9223372036854775680L;
                }
                // Each pass moves the set bits of low into the builder, then shifts high into low
                // and advances lowerBound by 64. The loop ends when lowerBound reaches newOffset,
                // keeping the remaining words and using lowerBound as the offset, or when nothing
                // is left in high, clearing low and keeping newOffset.
                while (true) {
                    if (Intrinsics.compare(lowerBound, newOffset) >= 0) {
                        newOffset = lowerBound;
                        break;
                    }
                    if (low != 0L) {
                        if (builder == null) {
                            // Created only when a non-zero word spills, from the current
                            // extraValues.
                            builder = new IdArrayBuilder(this.extraValues);
                        }
                        for (int i = 0; i < 64; ++i) {
                            // Bits are scanned upward, so spilled values are appended in ascending
                            // order.
                            if ((low & 1L << i) != 0L) {
                                builder.list.add(lowerBound + i);
                            }
                        }
                    }
                    if (high == 0L) {
                        low = 0L;
                        break;
                    }
                    lowerBound += 64L;
                    low = high;
                    high = 0L;
                }
                long[] extraValues;
                if (builder != null) {
                    final MutableLongList buffer = builder.list;
                    final int size = buffer.getSize();
                    long[] values;
                    // An empty builder keeps the old array reference instead of creating an empty
                    // one.
                    if (size == 0) {
                        values = null;
                    }
                    else {
                        values = new long[size];
                        final long[] content = buffer.content;
                        for (int j = 0; j < size; ++j) {
                            values[j] = content[j];
                        }
                    }
                    extraValues = values;
                    if (values == null) {
                        extraValues = this.extraValues;
                    }
                }
                else {
                    extraValues = this.extraValues;
                }
                // The recursive call places value relative to the new offset.
                return new SparseBitSet(high, low, newOffset, extraValues).add(value);
            }
        }
        else {
            // Below the window: a null array becomes a one-element array; otherwise the value is
            // inserted in sorted position unless it is already there.
            final long[] extraValues = this.extraValues;
            if (extraValues == null) {
                return new SparseBitSet(this.highBits, this.lowBits, this.offset, new long[] { value });
            }
            final int index = Arrays.binarySearch(extraValues, value);
            if (index < 0) {
                // binarySearch encodes a miss as -(insertion point) - 1; e.g. 5 in [2, 9] returns
                // -2, so insertAt = 1 and the result is [2, 5, 9].
                final int insertAt = -(index + 1);
                final long[] array = new long[extraValues.length + 1];
                System.arraycopy(extraValues, 0, array, 0, insertAt);
                System.arraycopy(extraValues, insertAt, array, insertAt + 1, extraValues.length - insertAt);
                array[insertAt] = value;
                return new SparseBitSet(this.highBits, this.lowBits, this.offset, array);
            }
        }
        return this;
    }

    /**
     * Returns this when value is absent, which includes every value at or above offset + 128.
     */
    public final SparseBitSet remove(final long value) {
        final long position = value - this.offset;
        if (Intrinsics.compare(position, 0L) >= 0 && Intrinsics.compare(position, 64L) < 0) {
            final long bit = 1L << (int)position;
            if ((this.lowBits & bit) != 0L) {
                return new SparseBitSet(this.highBits, this.lowBits & ~bit, this.offset, this.extraValues);
            }
        }
        else if (Intrinsics.compare(position, 64L) >= 0 && Intrinsics.compare(position, 128L) < 0) {
            final long bit = 1L << (int)position - 64;
            if ((this.highBits & bit) != 0L) {
                return new SparseBitSet(this.highBits & ~bit, this.lowBits, this.offset, this.extraValues);
            }
        }
        else if (Intrinsics.compare(position, 0L) < 0) {
            // Only below-window values can be in extraValues.
            final long[] extraValues = this.extraValues;
            if (extraValues != null) {
                final int index = Arrays.binarySearch(extraValues, value);
                if (index >= 0) {
                    final long highBits = this.highBits;
                    final long lowBits = this.lowBits;
                    final long offset = this.offset;
                    final int newLength = extraValues.length - 1;
                    long[] array;
                    // Removing the last extra value stores null, matching the empty form used
                    // elsewhere.
                    if (newLength == 0) {
                        array = null;
                    }
                    else {
                        array = new long[newLength];
                        // Copy around the removed slot; e.g. index 1 of [2, 5, 9] copies 2, then 9
                        // into slot 1, giving [2, 9].
                        if (index > 0) {
                            System.arraycopy(extraValues, 0, array, 0, index);
                        }
                        if (index < newLength) {
                            System.arraycopy(extraValues, index + 1, array, index, extraValues.length - (index + 1));
                        }
                    }
                    return new SparseBitSet(highBits, lowBits, offset, array);
                }
            }
        }
        return this;
    }

    public final SparseBitSet removeAll(final SparseBitSet other) {
        SparseBitSet result = this;
        // Identity checks against EMPTY skip all work.
        if (other == SparseBitSet.EMPTY) {
            return this;
        }
        if (this == SparseBitSet.EMPTY) {
            return SparseBitSet.EMPTY;
        }
        // Same offset and the same extras array instance: masks are cleared bitwise, and since
        // every extra value is also in other, the result has none.
        if (other.offset == this.offset && other.extraValues == this.extraValues) {
            return new SparseBitSet(this.highBits & ~other.highBits, this.lowBits & ~other.lowBits, this.offset, null);
        }
        // General case: every member of other is removed one by one, extras first, then low-word
        // and high-word bits; removals of values absent from the current result return it
        // unchanged.
        final long[] extraValues = other.extraValues;
        if (extraValues != null) {
            for (final long value : extraValues) {
                result = result.remove(value);
            }
        }
        if (other.lowBits != 0L) {
            for (int i = 0; i < 64; ++i) {
                if ((other.lowBits & 1L << i) != 0L) {
                    result = result.remove(other.offset + i);
                }
            }
        }
        if (other.highBits != 0L) {
            for (int j = 0; j < 64; ++j) {
                if ((other.highBits & 1L << j) != 0L) {
                    result = result.remove(other.offset + j + 64L);
                }
            }
            return result;
        }
        return result;
    }

    public final SparseBitSet addAll(SparseBitSet other) {
        SparseBitSet result = this;
        if (other == SparseBitSet.EMPTY) {
            return this;
        }
        if (this == SparseBitSet.EMPTY) {
            // other is returned itself; since sets never change after construction, sharing it has
            // no side effect.
            return other;
        }
        // Same offset and same extras array: the union is the OR of the masks with that array
        // kept.
        if (other.offset == this.offset && other.extraValues == this.extraValues) {
            return new SparseBitSet(this.highBits | other.highBits, this.lowBits | other.lowBits, this.offset, this.extraValues);
        }
        final long[] extraValues = this.extraValues;
        // This set has no extras, so its window bits are added into other one by one.
        if (extraValues == null) {
            // This set has no extra values, so its bits are added into the other set
            if (extraValues != null) {
                for (final long value : extraValues) {
                    other = other.add(value);
                }
            }
            if (this.lowBits != 0L) {
                for (int j = 0; j < 64; ++j) {
                    if ((this.lowBits & 1L << j) != 0L) {
                        other = other.add(this.offset + j);
                    }
                }
            }
            if (this.highBits != 0L) {
                for (int k = 0; k < 64; ++k) {
                    if ((this.highBits & 1L << k) != 0L) {
                        other = other.add(this.offset + k + 64L);
                    }
                }
                return other;
            }
            return other;
        }
        // Here this set has extras, so other's extras and bits are added into this set one by one.
        final long[] otherExtraValues = other.extraValues;
        if (otherExtraValues != null) {
            for (final long value : otherExtraValues) {
                result = result.add(value);
            }
        }
        if (other.lowBits != 0L) {
            for (int l = 0; l < 64; ++l) {
                if ((other.lowBits & 1L << l) != 0L) {
                    result = result.add(other.offset + l);
                }
            }
        }
        if (other.highBits != 0L) {
            for (int bit = 0; bit < 64; ++bit) {
                if ((other.highBits & 1L << bit) != 0L) {
                    result = result.add(other.offset + bit + 64L);
                }
            }
            return result;
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        // Walks the set lazily through a sequence; values come out boxed as Long.
        return SequencesKt.iterator(new SparseBitSetIteration(this, null));
    }

    @Override
    public final String toString() {
        final String base = super.toString();
        // collectionSizeOrDefault returns 10 because this set is an Iterable but not a Collection;
        // it only sizes the list.
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this, 10));
        final Iterator iterator = iterator();
        while (iterator.hasNext()) {
            list.add(String.valueOf(((Number) iterator.next()).longValue()));
        }
        final String separator = ", ";
        final String postfix = "";
        final StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "");
        int count = 0;
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            final Object o = list.get(i);
            if (++count > 1) {
                builder.append((CharSequence) separator);
            }
            // Every element is a String here, so the CharSequence branch is the one taken.
            if (o == null || o instanceof CharSequence) {
                builder.append((CharSequence) o);
            } else if (o instanceof Character) {
                builder.append(((Character) o).charValue());
            } else {
                builder.append((CharSequence) o.toString());
            }
        }
        builder.append((CharSequence) postfix);
        // The result is the default Object text, a space, and the members joined by ", " in square
        // brackets, e.g. ending in [3, 70].
        return base + " [" + builder.toString() + "]";
    }
}
