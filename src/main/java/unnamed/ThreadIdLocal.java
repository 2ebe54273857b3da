/*
 * Keeps one value per thread in a table keyed by thread id, published through an AtomicReference.
 * get reads without locking, while set serializes writers on lock. A new id replaces the table
 * with an extended copy from newWith, and an id of -1 uses the separate mainThreadValue field
 * instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ThreadIdLocal {
    public final AtomicReference slots = new AtomicReference(EmptyThreadSlotTable.INSTANCE);

    public final Object lock = new Object();

    public Object mainThreadValue;

    public final Object get() {
        long id = Thread.currentThread().getId();
        if (id == -1L) return mainThreadValue;

        ThreadSlotTable table = (ThreadSlotTable) slots.get();
        int index = table.find(id);
        if (index >= 0) return table.values[index];
        // A thread whose id has no slot gets null.
        return null;
    }

    public final void set(Object value) {
        long id = Thread.currentThread().getId();
        if (id == -1L) {
            mainThreadValue = value;
            return;
        }
        synchronized (lock) {
            ThreadSlotTable table = (ThreadSlotTable) slots.get();
            int index = table.find(id);
            if (index >= 0) {
                table.values[index] = value;
            } else {
                slots.set(table.newWith(id, value));
            }
            return;
        }
    }
}
