package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class EcKeyPairSequence extends AsnObject {

	public final AsnInteger prime;

	public final AsnInteger generator;

	public final AsnInteger order;

	public final AsnInteger cofactor;

	public final Seed seed;

	/**
	 * Returns an existing instance as is, parses any other object as a sequence, and maps null to
	 * null.
	 */
	public static EcKeyPairSequence fromObject(Object object) {
		if (object instanceof EcKeyPairSequence) {
			return (EcKeyPairSequence) object;
		}
		if (object != null) {
			return new EcKeyPairSequence(AsnSequence.fromObject(object));
		}
		return null;
	}

	public EcKeyPairSequence(AsnSequence sequence) {
		// Accepts three to five elements: prime, generator and order, then an optional integer
		// cofactor, then an optional seed. Any other size throws.
		if (sequence.size() >= 3 && sequence.size() <= 5) {
			Enumeration elements = sequence.objects();
			this.prime = AsnInteger.fromObject((Object) elements.nextElement());
			this.generator = AsnInteger.fromObject(elements.nextElement());
			this.order = AsnInteger.fromObject(elements.nextElement());
			AsnEncodable next;
			if (elements.hasMoreElements()) {
				next = (AsnEncodable) elements.nextElement();
			} else {
				next = null;
			}

			// An integer after the first three is the optional cofactor; anything after it is the seed.
			if (next != null && next instanceof AsnInteger) {
				this.cofactor = AsnInteger.fromObject((Object) next);
				if (elements.hasMoreElements()) {
					next = (AsnEncodable) elements.nextElement();
				} else {
					next = null;
				}
			} else {
				this.cofactor = null;
			}

			// Whatever follows the cofactor is the seed. With no integer cofactor, the fourth
			// element is the seed.
			if (next != null) {
				AsnPrimitive primitive = next.toPrimitive();
				Seed parsed;
				if ((Object) primitive instanceof Seed) {
					parsed = (Seed) (Object) primitive;
				} else if (primitive != null) {
					parsed = new Seed(AsnSequence.fromObject((Object) primitive));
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

	public final BigInteger getPrime() {
		// Sign 1 reads the bytes as unsigned, so a leading 0x80 byte still gives a positive value.
		return new BigInteger(1, this.prime.bytes);
	}

	public final BigInteger getGenerator() {
		return new BigInteger(1, this.generator.bytes);
	}

	public final BigInteger getCofactor() {
		AsnInteger cofactor = this.cofactor;
		if (cofactor == null) {
			return null;
		}
		return new BigInteger(1, cofactor.bytes);
	}

	@Override
	public final AsnPrimitive toPrimitive() {
		// Writes the elements in parse order and leaves out an absent cofactor or seed, so the
		// output keeps to three to five elements.
		AsnVector vector = new AsnVector(5);
		vector.add(this.prime);
		vector.add(this.generator);
		vector.add(this.order);
		AsnInteger cofactor = this.cofactor;
		if (cofactor != null) {
			vector.add(cofactor);
		}

		Seed seed = this.seed;
		if (seed != null) {
			vector.add(seed);
		}

		return new EncodedSequence(vector);
	}
}
