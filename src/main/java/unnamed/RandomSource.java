package unnamed;

import java.security.SecureRandom;

public class RandomSource {
    public final int size;
    public final SecureRandom random;

    public RandomSource(final int size, SecureRandom random) {
        // A null random falls back to RandomProvider.current(). Otherwise the given instance is
        // kept.
        if (random == null) {
            random = RandomProvider.current();
        }
        else {
            // only reads the provider's thread-local field
            ThreadLocal threadRandom = RandomProvider.threadRandom;
        }
        this.random = random;
        this.size = size;
    }
}
