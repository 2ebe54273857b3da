/*
 * Parses and re-encodes an ASN.1 SEQUENCE of up to three elements. It holds an optional untagged
 * GeneralNames header, then implicitly tagged items: [0] as IssuerSerial and [1] as
 * ObjectDigestInfo. The constructor fills whichever fields appear and leaves the others null.
 * toASN1Primitive writes the present fields back as a DER sequence in header, [0], [1] order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.asn1.x509.ObjectDigestInfo;

public final class TaggedSequence extends ASN1Object {

	public GeneralNames header;

	public IssuerSerial primaryTag;

	public ObjectDigestInfo secondaryTag;

	public TaggedSequence(ASN1Sequence sequence) {
		// More than three elements throw. An empty sequence makes getObjectAt(0) throw before any
		// field is set.
		if (sequence.size() <= 3) {
			int index = 0;
			// A leading untagged element is the header.
			if (!(sequence.getObjectAt(0) instanceof ASN1TaggedObject)) {
				index = 1;
				this.header = GeneralNames.getInstance(sequence.getObjectAt(0));
			}

			// Every remaining element must be tagged, or getInstance throws. A repeated tag
			// overwrites the earlier value, and any tag other than 0 or 1 throws.
			for (; index != sequence.size(); index++) {
				ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(sequence.getObjectAt(index));
				int tagNo = tagged.getTagNo();
				if (tagNo == 0) {
					// false selects implicit tagging: the tag replaces the inner SEQUENCE's own
					// header, so the content is read directly as the tagged type.
					this.primaryTag = IssuerSerial.getInstance(tagged, false);
				} else {
					if (tagNo != 1) {
						throw new IllegalArgumentException(new StringBuilder("Bad tag number: ").append(tagged.getTagNo()).toString());
					}

					// Same implicit reading for tag 1. The sequence is then converted into an
					// ObjectDigestInfo.
					ASN1Sequence base = ASN1Sequence.getInstance(tagged, false);
					ObjectDigestInfo secondary;
					if ((Object) base instanceof ObjectDigestInfo) {
						secondary = (ObjectDigestInfo) (Object) base;
					} else if (base != null) {
						secondary = ObjectDigestInfo.getInstance(ASN1Sequence.getInstance(base));
					} else {
						secondary = null;
					}

					this.secondaryTag = secondary;
				}
			}

			return;
		}
		throw new IllegalArgumentException(SequenceErrors.withSize(sequence, new StringBuilder("Bad sequence size: ")));
	}

	@Override
	public final ASN1Primitive toASN1Primitive() {
		// Capacity 3 fits the most elements the constructor accepts.
		ASN1EncodableVector vector = new ASN1EncodableVector(3);
		GeneralNames header = this.header;
		if (header != null) {
			vector.add(header);
		}

		IssuerSerial primaryTag = this.primaryTag;
		if (primaryTag != null) {
			// Both tagged fields are written implicitly, matching how the constructor reads them,
			// so parsing and encoding round-trip.
			vector.add(new DERTaggedObject(false, 0, primaryTag));
		}

		ObjectDigestInfo secondaryTag = this.secondaryTag;
		if (secondaryTag != null) {
			vector.add(new DERTaggedObject(false, 1, secondaryTag));
		}

		return new DERSequence(vector);
	}
}
