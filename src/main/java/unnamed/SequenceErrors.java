package unnamed;

import org.bouncycastle.asn1.ASN1Sequence;

public final class SequenceErrors {

	/**
	 * Appends the sequence's size to the message begun in the builder.
	 */
	public static String withSize(ASN1Sequence sequence, StringBuilder message) {
		return message.append(sequence.size()).toString();
	}
}
