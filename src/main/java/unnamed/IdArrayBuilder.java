package unnamed;

import androidx.collection.MutableLongList;

/**
 * Collects ids in a growable list that starts as a copy of an existing array (none when null).
 */
public final class IdArrayBuilder {
    public final MutableLongList list;

    public IdArrayBuilder(long[] initial) {
        this.list = new MutableLongList(initial != null ? initial.length + 64 : 64);
        if (initial != null) {
            for (long id : initial) {
                this.list.add(id);
            }
        }
    }
}
