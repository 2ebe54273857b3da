/*
 * Parses an Envelope from a protobuf stream by merging it into a fresh EnvelopeBuilder and
 * returning that builder's buildPartial result. When reading fails, the exception carries the
 * message built from whatever was merged before the failure.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import unnamed.Envelope.EnvelopeBuilder;

public final class EnvelopeParser extends AbstractParser<Envelope> {
    @Override
    public final Envelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        EnvelopeBuilder builder = new EnvelopeBuilder();
        try {
            builder.mergeFrom(input, registry);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            // Plain I/O errors are wrapped, so callers see one exception type that still holds the
            // partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }
}
