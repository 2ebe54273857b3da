package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ParserWrapper extends ProtoParserBase {
    @Override
    public final Object parsePartialFrom(final ProtoCodedInput input, final ProtoExtensionRegistry registry) throws InvalidProtocolBufferException {
        // Every failure path calls buildPartial before rethrowing. UninitializedMessageException
        // and plain IOException are converted, so callers see only InvalidProtocolBufferException.
        // The success path returns without an initialization check.
        final ProtoMessageBuilder builder = ProtoMessage.defaultInstance.newBuilderForType();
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
