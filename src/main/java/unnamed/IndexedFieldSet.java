package unnamed;

import androidx.collection.IntObjectMap;

/**
 * Keyframes of an animation: time in milliseconds to FieldEntry, and the animation's duration
 * (requiredKey), which always ends the timeline.
 */
public final class IndexedFieldSet {
    public final IntObjectMap entries;
    public final int requiredKey;

    public IndexedFieldSet(IntObjectMap entries, int requiredKey) {
        this.entries = entries;
        this.requiredKey = requiredKey;
    }
}
