/*
 * Pairs a name with a set of tags. Note that the constructor takes the tags first.
 */
package unnamed;

import java.util.Set;

public final class StringSetPair {
    public final String name;
    public final Set tags;

    public StringSetPair(Set tags, String name) {
        this.name = name;
        this.tags = tags;
    }
}
