package unnamed;

/**
 * A sparse array map: entry i lives in slots[i], and null marks an empty slot.
 */
public final class SlotArray {
    public Object[] slots;

    public SlotArray(Object[] slots) {
        this.slots = slots;
    }
}
