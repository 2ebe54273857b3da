/*
 * Packs two ints into one long, with the high int in the upper 32 bits. Equality, hashing and the
 * "(high, low)" string form all use the packed value.
 */
package unnamed;

public final class IntPair {
	public static long pack(int high, int low) {
		// Masking stops a negative low value from sign-extending: pack(1, -1) is
		// 0x00000001FFFFFFFF.
		return ((long) high << 32) | (low & 0xFFFFFFFFL);
	}

	public final long packed;

	public IntPair(long packed) {
		this.packed = packed;
	}

	@Override
	public final String toString() {
		return StringBuilders.appendLast(new StringBuilder("(").append((int) (packed >> 32)).append(", "),
				(int) (packed & 0xFFFFFFFFL), ')');
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(packed);
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof IntPair && packed == ((IntPair) obj).packed);
	}
}
