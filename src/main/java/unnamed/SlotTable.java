/*
 * Holds parallel arrays of thread-context elements and their values, both sized by the slot count,
 * along with a coroutine context and a mutable index.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotTable
{
    public final CoroutineContext context;
    
    public final ThreadContextElement[] slots;
    public final Object[] values;
    public int index;
    
    public SlotTable(int slots, CoroutineContext context)
    {
        this.context = context;
        
        this.values = new Object[slots];
        this.slots = new ThreadContextElement[slots];
    }
}
