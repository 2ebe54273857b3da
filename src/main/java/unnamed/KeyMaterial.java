/*
 * A key specification that pairs an ML-KEM parameter set with raw key bytes.
 */
package unnamed;

import java.security.spec.KeySpec;

import org.bouncycastle.jcajce.spec.MLKEMParameterSpec;
import org.bouncycastle.util.Arrays;

public final class KeyMaterial implements KeySpec {
    public final MLKEMParameterSpec algorithm;
    public final byte[] keyBytes;

    public KeyMaterial(MLKEMParameterSpec algorithm, byte[] bytes) {
        this.algorithm = algorithm;
        // Copies the array, so later changes to the caller's array do not alter the stored key.
        this.keyBytes = Arrays.clone(bytes);
    }
}
