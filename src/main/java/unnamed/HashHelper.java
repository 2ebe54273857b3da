package unnamed;

import com.google.protobuf.Descriptors.Descriptor;

/**
 * The steps generated hashCode methods take: each field number is mixed in before the field's own
 * hash is added.
 */
public final class HashHelper {
    public static int mix(int hash, int multiplier, int fieldNumber, int fieldMultiplier) {
        return (hash * multiplier + fieldNumber) * fieldMultiplier;
    }

    // Seeds the hash with the message type before mixing in the first field number.
    public static int hashStart(Descriptor descriptor, int seed, int multiplier, int fieldNumber, int fieldMultiplier) {
        return mix(descriptor.hashCode() + seed, multiplier, fieldNumber, fieldMultiplier);
    }
}
