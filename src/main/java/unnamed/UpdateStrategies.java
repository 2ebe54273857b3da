/*
 * A value type that carries the new list of items for a list update; equality, hashing and the
 * string form all depend only on that list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStrategies
implements ListUpdate {
    /**
     * The list is stored as passed, not copied, so later changes to it change equality and the
     * hash.
     */
    public final List newItems;

    public UpdateStrategies(List newItems) {
        this.newItems = newItems;
    }

    @Override
    public final String toString() {
        return "UpdateStrategies(newItems=" + this.newItems + ")";
    }

    @Override
    public final int hashCode() {
        return this.newItems.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateStrategies)) {
            return false;
        }
        UpdateStrategies updateStrategies = (UpdateStrategies)object;
        return Intrinsics.areEqual(this.newItems, updateStrategies.newItems);
    }
}
