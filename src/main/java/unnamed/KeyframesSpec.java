/*
 * Turns a keyframe configuration into a vectorized animation spec. Each keyframe value is
 * converted to an animation vector, paired with its easing, keyed by its time, and its time is
 * gathered into a list. Times 0 and durationMillis are added when no keyframe sits there. The list
 * is sorted before it and the map are passed on together with the duration and linear easing.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntList;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TwoWayConverter;

import java.util.Arrays;

public final class KeyframesSpec implements DurationBasedAnimationSpec {
    public final KeyframesSpecConfig config;

    public KeyframesSpec(final KeyframesSpecConfig config) {
        this.config = config;
    }

    @Override
    public final VectorizedKeyframesSpec vectorize(final TwoWayConverter converter) {
        // The two extra slots leave room for key 0 and durationMillis if they are added later.
        final MutableIntList timestamps = new MutableIntList(this.config.keyframes._size + 2);
        final MutableIntObjectMap keyframes = new MutableIntObjectMap(this.config.keyframes._size);
        final IntObjectMap table = this.config.keyframes;
        final int[] keys = table.keys;
        final Object[] values = table.values;
        final long[] metadata = table.metadata;
        // Each metadata long covers a group of eight slots, one control byte per slot. A table
        // with fewer than two metadata words has nothing to visit.
        final int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                final long word = metadata[group];
                long slots = word;
                // Skips a group only when all eight control bytes mark empty or deleted slots. A
                // control byte with its top bit clear marks a filled slot.
                if ((word & ~word << 7 & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Gives 8 for every group before the last and 7 for the last one: when group
                    // equals lastGroup, ~0 >>> 31 is 1. The shorter count also ends the outer
                    // loop.
                    final int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((slots & 0xFFL) < 128L) {
                            final int index = (group << 3) + slot;
                            final int key = keys[index];
                            final KeyframeEntity entry = (KeyframeEntity) values[index];
                            timestamps.add(key);
                            // Each keyframe value is converted to a vector once here, using the
                            // converter passed in.
                            keyframes.put(key, new VectorizedKeyframeSpecElementInfo((AnimationVector) converter.getConvertToVector().invoke(entry.value), entry.easing));
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        if (!this.config.keyframes.containsKey(0)) {
            // inserts 0 at the front of the list
            final int insertIndex = 0;
            final int element = 0;
            final int size = timestamps._size;
            if (size < 0) {
                throw new IndexOutOfBoundsException("Index must be between 0 and size");
            }
            timestamps.ensureCapacity(size + 1);
            final int[] content = timestamps.content;
            final int currentSize = timestamps._size;
            if (currentSize != 0) {
                System.arraycopy(content, insertIndex, content, 1, currentSize);
            }
            content[insertIndex] = element;
            timestamps._size++;
        }
        if (!this.config.keyframes.containsKey(this.config.durationMillis)) {
            timestamps.add(this.config.durationMillis);
        }
        final int finalSize = timestamps._size;
        if (finalSize != 0) {
            // Keys come out in hash-table order, not time order. For example, keys 300 and 100
            // with a duration of 500 end up as [0, 100, 300, 500].
            Arrays.sort(timestamps.content, 0, finalSize);
        }
        return new VectorizedKeyframesSpec(timestamps, keyframes, this.config.durationMillis, EasingKt.getLinearEasing());
    }
}
