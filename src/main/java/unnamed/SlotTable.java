package unnamed;

public final class SlotTable
{
    public final NetworkClient context;
    
    public final Slot[] slots;
    public final Object[] values;
    public int index;
    
    /**
     * slots and values are parallel arrays of equal length, and index starts at zero.
     */
    public SlotTable(int slots, NetworkClient context)
    {
        this.context = context;
        
        this.values = new Object[slots];
        this.slots = new Slot[slots];
    }
}
