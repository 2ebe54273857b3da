package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntList;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TwoWayConverter;

import java.util.Arrays;

public final class FieldIndexCollector implements FieldResolver {
    public final IndexedFieldSet fieldSet;

    public FieldIndexCollector(final IndexedFieldSet fieldSet) {
        this.fieldSet = fieldSet;
    }

    @Override
    public final FieldResult resolve(final TwoWayConverter context) {
        // The two extra slots leave room for key 0 and requiredKey if they are added later.
        final MutableIntList intList = new MutableIntList(this.fieldSet.entries._size + 2);
        final MutableIntObjectMap intObjectMap = new MutableIntObjectMap(this.fieldSet.entries._size);
        final IntObjectMap table = this.fieldSet.entries;
        final int[] keys = table.keys;
        final Object[] values = table.values;
        final long[] metadata = table.metadata;
        // Each metadata long packs 8 control bytes, one per slot. A byte below 0x80 marks an
        // occupied slot.
        final int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                final long word = metadata[group];
                long slots = word;
                // Skips a group whose control bytes show no occupied slot.
                if ((word & ~word << 7 & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Gives 8 slots for every group before lastGroup and 7 for lastGroup itself,
                    // because ~0 >>> 31 is 1.
                    final int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((slots & 0xFFL) < 128L) {
                            final int index = (group << 3) + slot;
                            final int key = keys[index];
                            final FieldEntry entry = (FieldEntry) values[index];
                            intList.add(key);
                            // Only keys actually present get a mapped entry. Keys added below
                            // appear in the list only.
                            intObjectMap.put(key, new MemberEntry((AnimationVector) context.getConvertToVector().invoke(entry.value), entry.tag));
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
        // Key 0 is always in the result. It is put at the front, but the final sort decides its
        // position anyway.
        if (!this.fieldSet.entries.containsKey(0)) {
            // inserts 0 at the front of the list
            final int insertIndex = 0;
            final int element = 0;
            final int size = intList._size;
            if (size < 0) {
                throw new IndexOutOfBoundsException("Index must be between 0 and size");
            }
            intList.ensureCapacity(size + 1);
            final int[] content = intList.content;
            final int currentSize = intList._size;
            if (currentSize != 0) {
                System.arraycopy(content, insertIndex, content, 1, currentSize);
            }
            content[insertIndex] = element;
            intList._size++;
        }
        if (!this.fieldSet.entries.containsKey(this.fieldSet.requiredKey)) {
            intList.add(this.fieldSet.requiredKey);
        }
        final int finalSize = intList._size;
        if (finalSize != 0) {
            // Sorting makes the result independent of hash table order and of where keys were
            // inserted.
            Arrays.sort(intList.content, 0, finalSize);
        }
        return new FieldResult(intList, intObjectMap, this.fieldSet.requiredKey, EasingKt.getLinearEasing());
    }
}
