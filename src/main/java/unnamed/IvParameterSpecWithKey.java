package unnamed;

import javax.crypto.spec.IvParameterSpec;

import org.bouncycastle.util.Arrays;

public final class IvParameterSpecWithKey extends IvParameterSpec {

	public final int keyLength;

	public final byte[] key;

	public IvParameterSpecWithKey(int keyLength, byte[] key) {
		// The key array is also the IV; a null key makes IvParameterSpec throw.
		super(key);
		this.keyLength = keyLength;
		this.key = Arrays.clone(key);
	}
}
