package unnamed;

public final class ListItemAccessor extends androidx.compose.runtime.tooling.LPT3 {
    public final IndexedList list;
    public ListItemAccessor(IndexedList list) {
        super();
        this.list = list;
    }

    @Override
    public final ListItem b(ItemKey key) {
        IndexedList list = this.list;
        ResolvedIndex resolved = IndexResolver.resolve(key);
        int index;
        if ((index = resolved.index) < 0) {
            // Negative indices count back from the end
            index = list.size() + index;
        }
        return list.itemAt(index);
    }

    @Override
    public final int a(ItemKey key) {
        IndexedList list = this.list;
        ResolvedIndex resolved = IndexResolver.resolve(key);
        int index;
        if ((index = resolved.index) < 0) {
            index = list.size() + index;
        }
        return list.valueAt(index);
    }
}
