package unnamed;

import java.security.spec.KeySpec;

public final class KeyMaterial implements KeySpec {
    public final KeyAlgorithm algorithm;
    public final byte[] keyBytes;

    public KeyMaterial(KeyAlgorithm algorithm, byte[] bytes) {
        this.algorithm = algorithm;
        this.keyBytes = ByteArrays.copy(bytes);
    }
}
