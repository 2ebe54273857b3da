/*
 * Parses and re-encodes an ASN.1 SEQUENCE with Bouncy Castle. The sequence holds three required
 * integers, an optional fourth integer and optional trailing validation parameters. fromObject
 * takes an existing instance, null, or anything ASN1Sequence.getInstance can read. The constructor
 * reads the elements in order, and toASN1Primitive writes the present fields back as a DER
 * sequence in the same order. The getters return the integers as non-negative BigIntegers.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x9.ValidationParams;

public final class EcKeyPairSequence extends ASN1Object {

	public final ASN1Integer prime;

	public final ASN1Integer generator;

	public final ASN1Integer order;

	public final ASN1Integer cofactor;

	public final ValidationParams seed;

	/**
	 * Returns the argument unchanged if it is already this type and null for null; anything else
	 * is parsed as a sequence, and input that getInstance cannot read makes it throw.
	 */
	public static EcKeyPairSequence fromObject(Object object) {
		if (object instanceof EcKeyPairSequence) {
			return (EcKeyPairSequence) object;
		}
		if (object != null) {
			return new EcKeyPairSequence(ASN1Sequence.getInstance(object));
		}
		return null;
	}

	public EcKeyPairSequence(ASN1Sequence sequence) {
		// Only sizes 3 to 5 are accepted: three mandatory integers plus up to two optional
		// elements; any other size falls through to the throw at the end.
		if (sequence.size() >= 3 && sequence.size() <= 5) {
			Enumeration elements = sequence.getObjects();
			this.prime = ASN1Integer.getInstance(elements.nextElement());
			this.generator = ASN1Integer.getInstance(elements.nextElement());
			this.order = ASN1Integer.getInstance(elements.nextElement());
			ASN1Encodable next;
			// When there is no fourth element, next stays null, so both the cofactor and the seed
			// end up null.
			if (elements.hasMoreElements()) {
				next = (ASN1Encodable) elements.nextElement();
			} else {
				next = null;
			}

			// An integer after the first three is the optional cofactor; anything after it is the seed.
			if (next != null && next instanceof ASN1Integer) {
				this.cofactor = ASN1Integer.getInstance(next);
				if (elements.hasMoreElements()) {
					next = (ASN1Encodable) elements.nextElement();
				} else {
					next = null;
				}
			} else {
				this.cofactor = null;
			}

			// Whatever follows the optional cofactor becomes the seed. For example, a 4-element
			// sequence whose last item is a sequence gets no cofactor but does get a seed.
			if (next != null) {
				ASN1Primitive primitive = next.toASN1Primitive();
				ValidationParams parsed;
				// A primitive parsed from an encoding is normally a plain sequence, so the usual
				// path converts it through ValidationParams.getInstance.
				if ((Object) primitive instanceof ValidationParams) {
					parsed = (ValidationParams) (Object) primitive;
				} else if (primitive != null) {
					parsed = ValidationParams.getInstance(ASN1Sequence.getInstance(primitive));
				} else {
					parsed = null;
				}
				this.seed = parsed;
				return;
			}

			this.seed = null;
			return;
		}
		throw new IllegalArgumentException(SequenceErrors.withSize(sequence, new StringBuilder("Bad sequence size: ")));
	}

	/**
	 * getPositiveValue reads the encoded integer as unsigned, so the result is never negative.
	 */
	public final BigInteger getPrime() {
		return this.prime.getPositiveValue();
	}

	public final BigInteger getGenerator() {
		return this.generator.getPositiveValue();
	}

	/**
	 * Null when the parsed sequence had no cofactor; callers must handle that.
	 */
	public final BigInteger getCofactor() {
		ASN1Integer cofactor = this.cofactor;
		if (cofactor == null) {
			return null;
		}
		return cofactor.getPositiveValue();
	}

	@Override
	public final ASN1Primitive toASN1Primitive() {
		// Capacity 5 fits the largest accepted sequence. The optional fields are added only when
		// present, so a 3-element input re-encodes as 3 elements.
		ASN1EncodableVector vector = new ASN1EncodableVector(5);
		vector.add(this.prime);
		vector.add(this.generator);
		vector.add(this.order);
		ASN1Integer cofactor = this.cofactor;
		if (cofactor != null) {
			vector.add(cofactor);
		}

		ValidationParams seed = this.seed;
		if (seed != null) {
			vector.add(seed);
		}

		return new DERSequence(vector);
	}
}
