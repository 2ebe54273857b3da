package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public class RandomSource {
    public final int size;
    public final SecureRandom random;

    public RandomSource(final int size, SecureRandom random) {
        // A null random falls back to CryptoServicesRegistrar.getSecureRandom(). Otherwise the given instance is
        // kept.
        if (random == null) {
            random = CryptoServicesRegistrar.getSecureRandom();
        }
        this.random = random;
        this.size = size;
    }
}
