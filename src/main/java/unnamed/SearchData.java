/*
 * Holds a search's text and regex flag with value equality, plus a constructor that
 * deserialization calls with a bit mask of the fields it read.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A text search: the text and whether it is a regular expression.
 */
@Serializable
public final class SearchData {
    public final String text;
    public final boolean isRegex;

    public SearchData(String text, boolean isRegex) {
        this.text = text;
        this.isRegex = isRegex;
    }

    /**
     * Deserialization constructor: the mask comes last; both bits must be set.
     */
    public SearchData(String text, boolean isRegex, int seen) {
        // When both fields were read, the mask has bits 1 and 2 set. A mask of seen = 1 gives 1 &
        // 3 = 1, not 3, so a missing-field exception reports the absent field through the
        // serializer's descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SearchSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        this.isRegex = isRegex;
    }

    @Override
    public final String toString() {
        return "Search(text=" + this.text + ", isRegex=" + this.isRegex + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal searches get the same hash.
        return this.text.hashCode() * 31 + Boolean.hashCode(this.isRegex);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchData)) {
            return false;
        }
        SearchData that = (SearchData) other;
        return this.text.equals(that.text) && this.isRegex == that.isRegex;
    }
}
