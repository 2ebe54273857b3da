/*
 * Parses an ExtensionRangeOptions from a protobuf stream by merging it into a fresh
 * ExtensionRangeOptionsBuilder and returning buildPartial, with no initialization check. When
 * reading fails, the thrown exception carries the message built from the fields merged so far.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ExtensionRangeOptionsParser extends AbstractParser<ExtensionRangeOptions> {
    @Override
    public final ExtensionRangeOptions parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        ExtensionRangeOptionsBuilder builder = new ExtensionRangeOptionsBuilder();
        try {
            builder.mergeFrom(input, registry);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            // Other I/O errors are wrapped into one exception type that still carries the partial
            // message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }
}
