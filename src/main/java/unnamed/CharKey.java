/*
 * Token holding a single char. Equality and hashing depend only on that char, and getValue returns
 * it boxed as a Character.
 */
package unnamed;

public final class CharKey extends Token {
    public final char value;

    public CharKey(char value) {
        super();
        this.value = value;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CharKey)) {
                return false;
            }

            if (this.value != ((CharKey)other).value) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
