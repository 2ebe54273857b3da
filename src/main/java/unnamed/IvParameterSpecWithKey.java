package unnamed;

import javax.crypto.spec.IvParameterSpec;

import org.bouncycastle.util.Arrays;

public final class IvParameterSpecWithKey extends IvParameterSpec {

	public final int macSizeInBits;

	public final byte[] nonce;

	public IvParameterSpecWithKey(int macSizeInBits, byte[] nonce) {
		// The nonce array is also the IV; a null nonce makes IvParameterSpec throw.
		super(nonce);
		this.macSizeInBits = macSizeInBits;
		this.nonce = Arrays.clone(nonce);
	}
}
