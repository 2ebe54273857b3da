package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1StreamParser;
import org.bouncycastle.asn1.InMemoryRepresentable;

/**
 * A stream parser that also reads all of its remaining elements at once, loading parsers of
 * nested constructed elements into objects.
 */
public class AsnStreamParser extends ASN1StreamParser {

    public AsnStreamParser(InputStream input) {
        super(input);
    }

    public final ASN1EncodableVector readElements() throws IOException {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        ASN1Encodable element;
        while ((element = readObject()) != null) {
            if (element instanceof InMemoryRepresentable) {
                vector.add(((InMemoryRepresentable) element).getLoadedObject());
            } else {
                vector.add(element.toASN1Primitive());
            }
        }
        return vector;
    }
}
