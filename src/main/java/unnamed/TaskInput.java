package unnamed;

import java.util.Collection;

/**
 * The items a SuspendingTask works on.
 */
public final class TaskInput {
    public final Collection items;

    public TaskInput(Collection items) {
        this.items = items;
    }
}
