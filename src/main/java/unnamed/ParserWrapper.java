/*
 * Parses SettingsMessage data from a protobuf stream by merging it into a new builder and
 * returning buildPartial, which skips the required-field check.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

import unnamed.SettingsMessage.SettingsMessageBuilder;

public final class ParserWrapper extends AbstractParser<SettingsMessage> {
    @Override
    public final SettingsMessage parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        final SettingsMessageBuilder builder = SettingsMessage.DEFAULT_INSTANCE.newBuilderForType();
        try {
            builder.mergeFrom(input, registry);
        }
        catch (InvalidProtocolBufferException ex) {
            builder.buildPartial();
            throw ex;
        }
        catch (UninitializedMessageException ex) {
            final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
            builder.buildPartial();
            throw wrapped;
        }
        catch (IOException cause) {
            final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(cause);
            builder.buildPartial();
            throw wrapped;
        }
        return builder.buildPartial();
    }
}
