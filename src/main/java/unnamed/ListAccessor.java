package unnamed;

/**
 * Reads a list at the position a key names: itemAt gives the item there, valueAt its int value.
 */
public abstract class ListAccessor {
    public abstract ListItem itemAt(ItemKey key);

    public abstract int valueAt(ItemKey key);
}
