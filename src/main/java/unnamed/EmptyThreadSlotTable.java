package unnamed;

/**
 * The table a ThreadIdLocal starts with: no thread has a value yet.
 */
public final class EmptyThreadSlotTable {
    public static final ThreadSlotTable INSTANCE = new ThreadSlotTable(new long[0], new Object[0]);
}
