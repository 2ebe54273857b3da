/*
 * Checks SparseBitSet, a persistent set of long ids, against Compose's SnapshotIdSet as a
 * reference. The same random adds, removes, unions and differences are applied to both sets.
 * members flattens either set through Iterable into a list, so order and contents are compared in
 * one assertion.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import androidx.compose.runtime.snapshots.SnapshotIdSet;

import org.junit.jupiter.api.Test;

class SparseBitSetTest {
    private static List<Long> members(Iterable<Long> set) {
        List<Long> members = new ArrayList<>();
        set.forEach(members::add);
        return members;
    }

    /** CUI-5: the sparse id set adds, removes, unions and iterates as Compose's SnapshotIdSet does. */
    @Test
    void cui5SparseIdSetAgreesWithCompose() {
        // A fixed seed makes the 2000 steps repeatable. Ids stay in 0..399, so operations often
        // hit ids that are already present.
        Random random = new Random(17);
        SparseBitSet set = SparseBitSet.EMPTY;
        SnapshotIdSet expected = SnapshotIdSet.Companion.getEMPTY();
        for (int step = 0; step < 2000; step++) {
            long id = random.nextInt(400);
            int operation = random.nextInt(4);
            // Operations 0 and 1 both add, so adds are twice as likely as removes or bulk steps,
            // which lets the set grow.
            if (operation < 2) {
                set = set.add(id);
                expected = expected.set(id);
            } else if (operation == 2) {
                set = set.remove(id);
                expected = expected.clear(id);
            } else {
                SparseBitSet other = SparseBitSet.EMPTY;
                SnapshotIdSet otherExpected = SnapshotIdSet.Companion.getEMPTY();
                for (int i = 0; i < 5; i++) {
                    long value = random.nextInt(400);
                    other = other.add(value);
                    otherExpected = otherExpected.set(value);
                }
                boolean union = random.nextBoolean();
                set = union ? set.addAll(other) : set.removeAll(other);
                expected = union ? expected.or(otherExpected) : expected.andNot(otherExpected);
            }
            // After every step, both the iteration order and the membership of the id just touched
            // must match.
            assertEquals(members(expected), members(set));
            assertEquals(expected.get(id), set.contains(id));
        }
        // Sets from one ancestor share its values below the window; their difference drops them,
        // where Compose's andNot keeps them.
        SparseBitSet ancestor = SparseBitSet.EMPTY.add(1).add(300);
        assertEquals(List.of(301L), members(ancestor.add(301).removeAll(ancestor.add(302))));
        assertTrue(SparseBitSet.EMPTY.add(3).add(70).toString().endsWith(" [3, 70]"));
        // Adding Long.MAX_VALUE puts the offset 127 below it, so the window ends at the largest
        // long instead of running past it.
        assertEquals(Long.MAX_VALUE - 127, SparseBitSet.EMPTY.add(Long.MAX_VALUE).offset);
    }
}
