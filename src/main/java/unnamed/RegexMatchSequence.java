package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class RegexMatchSequence implements Sequence {

    public final CharSequence input;
    public final KeyedFactory regex;

    public RegexMatchSequence(CharSequence input, KeyedFactory regex) {
        this.input = input;
        this.regex = regex;
    }

    @Override
    public final Iterator iterator() {
        // Each call creates a new iterator over the same input and regex.
        return new RegexMatchIterator(this);
    }
}
