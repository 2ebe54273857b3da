/*
 * Holds a single StateMap, created fresh for each holder.
 */
package unnamed;

public final class StateHolder
{
    public final StateMap stateMap;

    public StateHolder() {
        this.stateMap = new StateMap();
    }
}
