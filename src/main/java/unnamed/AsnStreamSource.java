package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class AsnStreamSource implements AsnEncodable, InMemoryLoadable {
    public final AsnStreamParser parser;

    public AsnStreamSource(final AsnStreamParser parser) {
        this.parser = parser;
    }

    @Override
    public final AsnPrimitive getLoadedObject() throws IOException {
        return new AsnParsedObject(this.parser.readElements());
    }

    @Override
    public final AsnPrimitive toAsnPrimitive() {
        try {
            return new AsnParsedObject(this.parser.readElements());
        }
        catch (IOException ex) {
            throw new ASN1ParsingException(ex.getMessage(), ex);
        }
    }
}
