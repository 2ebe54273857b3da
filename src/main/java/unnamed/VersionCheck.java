package unnamed;

import com.google.protobuf.RuntimeVersion;

/**
 * The check every generated message and enum of the program runs as its class loads: the runtime
 * must accept code generated for protobuf 4.36.2.
 */
public final class VersionCheck {
    public static void validate(String location) {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", location);
    }
}
