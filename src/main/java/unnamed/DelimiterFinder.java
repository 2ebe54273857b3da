package unnamed;

import kotlin.Pair;

public interface DelimiterFinder {

    /**
     * Finds the next delimiter in input at or after startIndex, as a pair of its index and its
     * length, or null when there is none. startIndex is a boxed Integer and may be null.
     */
    public Pair find(final Object input, final Integer startIndex);

}
