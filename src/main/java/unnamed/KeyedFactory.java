package unnamed;

import kotlin.Pair;

public interface KeyedFactory {

    /**
     * Builds a ValueHolder for key. size is a boxed Integer and may be null.
     */
    public Pair create(final Object key, final Integer size);

}
