package unnamed;

import java.util.Arrays;

/**
 * Thread ids in ascending order with their values; ThreadIdLocal's copy-on-insert table.
 */
public final class ThreadSlotTable {
    public final long[] keys;
    public final Object[] values;

    public ThreadSlotTable(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * Index of id, or a negative value when the table has no entry for it.
     */
    public final int find(long id) {
        return Arrays.binarySearch(this.keys, id);
    }

    /**
     * A new table holding every entry of this one plus id with value, in order.
     */
    public final ThreadSlotTable newWith(long id, Object value) {
        int at = -(find(id) + 1);
        long[] newKeys = new long[this.keys.length + 1];
        Object[] newValues = new Object[this.values.length + 1];
        System.arraycopy(this.keys, 0, newKeys, 0, at);
        System.arraycopy(this.values, 0, newValues, 0, at);
        newKeys[at] = id;
        newValues[at] = value;
        System.arraycopy(this.keys, at, newKeys, at + 1, this.keys.length - at);
        System.arraycopy(this.values, at, newValues, at + 1, this.values.length - at);
        return new ThreadSlotTable(newKeys, newValues);
    }
}
