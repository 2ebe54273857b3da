package unnamed;

import kotlinx.serialization.Serializable;

/**
 * The message carried by an "Opus decoding failed" error; it has no fields, so all instances are
 * equal.
 */
@Serializable
public final class OneOfValue {
    @Override
    public final String toString() {
        return "OpusDecodingFailed()";
    }

    @Override
    public final int hashCode() {
        return OneOfValue.class.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof OneOfValue;
    }
}
