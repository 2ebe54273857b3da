package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Saveable state of keyed children: lookup holds the registry of each child present now, entries
 * the state saved for each child that left.
 */
public final class Registry {
    public final Map lookup = new HashMap();
    public final Map entries = new HashMap();
}
