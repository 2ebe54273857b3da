/*
 * Key parameter tied to a SnovaParameters set; super(true) flags it as private, and the bytes are
 * cloned so later changes to the caller's array don't reach it.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.snova.SnovaParameters;
import org.bouncycastle.util.Arrays;

public final class BinaryValue extends AsymmetricKeyParameter {
    public final byte[] bytes;
    public final SnovaParameters kind;

    public BinaryValue(SnovaParameters kind, byte[] source) {
        super(true);
        this.bytes = Arrays.clone(source);
        this.kind = kind;
    }
}
