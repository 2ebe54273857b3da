/*
 * Protobuf parser that merges a CodedInputStream into a fresh ItemList builder and returns the
 * partially built message. IOException and UninitializedMessageException from mergeFrom become
 * InvalidProtocolBufferException, which escapes without a throws clause.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class DefaultMessageParser extends AbstractParser<ItemList> {
    @Override
    public final ItemList parsePartialFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) {
        try {
            ItemListBuilder builder = ItemList.DEFAULT_INSTANCE.newBuilderForType();
            try {
                builder.mergeFrom(codedInput, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                builder.buildPartial();
                throw invalidProtocolBufferException;
            } catch (IOException e) {
                InvalidProtocolBufferException wrappedException = new InvalidProtocolBufferException(e);
                builder.buildPartial();
                throw wrappedException;
            }
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            // parsePartialFrom declares no checked exceptions, so rethrow's unchecked cast lets
            // the original throwable leave unchanged; rethrow always throws, and its return type
            // only lets this be written as a throw statement.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
