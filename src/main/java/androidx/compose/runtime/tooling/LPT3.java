package androidx.compose.runtime.tooling;

import unnamed.ItemKey;
import unnamed.ListItem;

/**
 * Reads a list at the position a key names: b gives the item there, a its int value.
 */
public abstract class LPT3 {
    public abstract ListItem b(ItemKey key);

    public abstract int a(ItemKey key);
}
