package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser extends MessageParser {
    @Override
    public final Object parsePartialFrom(CodedReader input, ExtensionLookup extensions) throws InvalidProtocolBufferException {
        RecordMessage defaultInstance = RecordMessage.DEFAULT_INSTANCE;
        RecordMessageBuilder builder = defaultInstance.toBuilder();

        try {
            builder.mergeFrom(input, extensions);
        } catch (InvalidProtocolBufferException e) {
            // A partial message is still built before rethrowing.
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // Uninitialized-message errors are rethrown as InvalidProtocolBufferException, so
            // callers handle a single exception type.
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
            builder.buildPartial();
            throw invalidProtocolBufferException;
        } catch (IOException e) {
            // Plain I/O failures are wrapped the same way.
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e);
            builder.buildPartial();
            throw invalidProtocolBufferException;
        }
        // Built without the initialization check.
        return builder.buildPartial();
    }
}
