/*
 * Converts two byte arrays to and from an ASN.1 SEQUENCE of two OCTET STRINGs. One constructor
 * takes raw arrays and the other parses a sequence. toASN1Primitive encodes both arrays back in
 * DER, first then second.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public final class OctetStringPair extends ASN1Object {

	public final byte[] first;

	public final byte[] second;

	/**
	 * Keeps the caller's arrays without cloning them, unlike the parsing constructor.
	 */
	public OctetStringPair(byte[] first, byte[] second) {
		this.first = first;
		this.second = second;
	}

	public OctetStringPair(ASN1Sequence seq) {

		// Only elements 0 and 1 are read, so any extra elements are ignored. A sequence shorter
		// than two makes getObjectAt throw, and a non-octet-string element makes getInstance
		// throw.
		this.first = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets());
		this.second = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(1)).getOctets());
	}

	@Override
	public final ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector vector = new ASN1EncodableVector(10);
		vector.add(new DEROctetString(this.first));
		vector.add(new DEROctetString(this.second));
		return new DERSequence(vector);
	}
}
