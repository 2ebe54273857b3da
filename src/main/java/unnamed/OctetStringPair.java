package unnamed;

public final class OctetStringPair extends AsnObject {

	public final byte[] first;

	public final byte[] second;

	/**
	 * Stores the given arrays as passed, so later changes made by the caller show through.
	 */
	public OctetStringPair(byte[] first, byte[] second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * Reads only elements 0 and 1 as octet strings and keeps copies of their bytes.
	 */
	public OctetStringPair(AsnSequence seq) {

		this.first = ByteUtil.copy(AsnOctetString.fromObject((Object) seq.elementAt(0)).octets);
		this.second = ByteUtil.copy(AsnOctetString.fromObject((Object) seq.elementAt(1)).octets);
	}

	@Override
	public final AsnPrimitive toPrimitive() {
		AsnVector vector = new AsnVector(10);
		vector.add(new OctetStringValue(this.first));
		vector.add(new OctetStringValue(this.second));
		return new EncodedSequence(vector);
	}
}
