/*
 * Parses a ConfigMessage by running a fresh builder's wire merge and returning buildPartial, which
 * skips the initialization check. On failure, the partly filled message is attached to the thrown
 * exception. A plain IOException is first wrapped in an InvalidProtocolBufferException so callers
 * see a single exception type.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ConfigMessageParser extends AbstractParser<ConfigMessage> {
    @Override
    public final ConfigMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        ConfigMessageBuilder builder = new ConfigMessageBuilder();
        try {
            builder.mergeFrom(input, registry);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }
}
