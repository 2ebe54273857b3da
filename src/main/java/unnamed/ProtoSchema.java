/*
 * Parses the descriptor set once, when the class is first used, and builds a FileDescriptor for a
 * named file on request. file searches the set's files by name and builds the first match it
 * finds, with no dependencies. A missing name gives IllegalArgumentException, and a file that
 * fails validation gives an IllegalStateException carrying its name.
 */
package unnamed;

import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorSet;
import com.google.protobuf.Descriptors.DescriptorValidationException;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.TextFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The program's own .proto files, read from the text-format descriptor set schema.txtpb shipped
 * beside this class. Each file stands alone (no imports).
 */
public final class ProtoSchema {
    private static final FileDescriptorSet files;

    static {
        // An I/O failure here is rethrown as ExceptionInInitializerError, so the class cannot be
        // initialised.
        try (InputStream stream = ProtoSchema.class.getResourceAsStream("schema.txtpb");
             Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            FileDescriptorSet.Builder builder = FileDescriptorSet.newBuilder();
            TextFormat.merge(reader, builder);
            files = builder.build();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static FileDescriptor file(String name) {
        for (FileDescriptorProto proto : files.getFileList()) {
            if (proto.getName().equals(name)) {
                try {
                    // A new descriptor is built on each call; nothing is cached.
                    FileDescriptor file = FileDescriptor.buildFrom(proto, new FileDescriptor[0]);
                    file.resolveAllFeaturesImmutable();
                    return file;
                } catch (DescriptorValidationException e) {
                    throw new IllegalStateException(name, e);
                }
            }
        }
        throw new IllegalArgumentException("No such schema file: " + name);
    }
}
