/*
 * Parses a ClientInfo from a protobuf stream by merging the input into a builder taken from the
 * default instance. Every failure surfaces as InvalidProtocolBufferException:
 * uninitialized-message errors keep only their message, and other IO errors become the cause.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

import unnamed.ClientInfo.ClientInfoBuilder;

public final class ProtoParser extends AbstractParser<ClientInfo> {
    @Override
    public final ClientInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        ClientInfoBuilder builder = ClientInfo.DEFAULT_INSTANCE.toBuilder();

        try {
            builder.mergeFrom(input, extensions);
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // UninitializedMessageException is not an IOException, so it is converted separately,
            // keeping only its text.
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
            builder.buildPartial();
            throw invalidProtocolBufferException;
        } catch (IOException e) {
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e);
            builder.buildPartial();
            throw invalidProtocolBufferException;
        }
        // Success uses buildPartial, so this method itself never rejects a message for missing
        // fields.
        return builder.buildPartial();
    }
}
