/*
 * Exposes the elements read from an AsnStreamParser as a BER-encoded ASN.1 set. Both methods read
 * the parser's elements at the time of the call and wrap them in a new BERSet.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERSet;
import org.bouncycastle.asn1.InMemoryRepresentable;

public final class AsnStreamSource implements ASN1Encodable, InMemoryRepresentable {
    public final AsnStreamParser parser;

    public AsnStreamSource(final AsnStreamParser parser) {
        this.parser = parser;
    }

    @Override
    public final ASN1Primitive getLoadedObject() throws IOException {
        return new BERSet(this.parser.readElements());
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        try {
            return new BERSet(this.parser.readElements());
        }
        catch (IOException ex) {
            throw new ASN1ParsingException(ex.getMessage(), ex);
        }
    }
}
