/*
 * Presents an AsnStreamParser as a BER sequence. Both methods read the source's elements on each
 * call.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.InMemoryRepresentable;

public final class SourceWrapper implements ASN1Encodable, InMemoryRepresentable {
	public final AsnStreamParser source;

	public SourceWrapper(final AsnStreamParser source) {
		this.source = source;
	}

	@Override
	public final ASN1Primitive getLoadedObject() throws IOException {
		return new BERSequence(this.source.readElements());
	}

	@Override
	public final ASN1Primitive toASN1Primitive() {
		try {
			return new BERSequence(this.source.readElements());
		} catch(final IOException x) {
			// toASN1Primitive cannot throw a checked exception, so a read failure becomes an
			// IllegalStateException that carries only the message.
			throw new IllegalStateException(x.getMessage());
		}
	}
}
