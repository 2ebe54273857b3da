/*
 * Reads items and int values from an IndexedList by resolving each ItemKey to an index through
 * IndexResolver.
 */
package unnamed;

public final class ListItemAccessor extends ListAccessor {
    public final IndexedList list;
    public ListItemAccessor(IndexedList list) {
        super();
        this.list = list;
    }

    @Override
    public final ListItem itemAt(ItemKey key) {
        IndexedList list = this.list;
        ResolvedIndex resolved = IndexResolver.resolve(key);
        int index;
        // With size 5, an index of -1 becomes 4; an index below -size stays negative and is passed
        // on unchanged.
        if ((index = resolved.index) < 0) {
            // Negative indices count back from the end
            index = list.size() + index;
        }
        return list.itemAt(index);
    }

    @Override
    public final int valueAt(ItemKey key) {
        IndexedList list = this.list;
        ResolvedIndex resolved = IndexResolver.resolve(key);
        int index;
        if ((index = resolved.index) < 0) {
            // Same wrap as itemAt: with size 5, -2 becomes 3.
            index = list.size() + index;
        }
        return list.valueAt(index);
    }
}
