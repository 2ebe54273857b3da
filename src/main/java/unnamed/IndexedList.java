package unnamed;

/**
 * A list of items, each with an int value.
 */
public interface IndexedList {
    int size();

    ListItem itemAt(int index);

    int valueAt(int index);
}
