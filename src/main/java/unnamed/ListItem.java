package unnamed;

/**
 * An item of an IndexedList.
 */
public interface ListItem {
}
