package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class RegexMatchSequence implements Sequence {

    public final CharSequence input;
    public final DelimiterFinder finder;

    public RegexMatchSequence(CharSequence input, DelimiterFinder finder) {
        this.input = input;
        this.finder = finder;
    }

    @Override
    public final Iterator iterator() {
        // Each call creates a new iterator over the same input and finder.
        return new RegexMatchIterator(this);
    }
}
