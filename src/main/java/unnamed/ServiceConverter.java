/*
 * Converts service descriptors between runtime and serial forms. Each direction covers four
 * variants: UUID, named with a scope, client remote IP and server remote IP. Scopes are mapped by
 * ordinal, addresses go through AddressCodec.encode one way and the serial address's decode() the
 * other. An unknown subtype or scope ordinal throws NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.uuid.Uuid;

public abstract class ServiceConverter {

    public static final SerialService toSerial(RuntimeService service) {
        if (service instanceof RuntimeUuidService) {
            // The stored UUID string is parsed, so a malformed string makes Uuid.parse throw
            // before any serial object is built.
            return new SerialUuidService(Uuid.Companion.parse(((RuntimeUuidService) service).uuid.value));
        } else if (service instanceof RuntimeNamedService) {
            RuntimeNamedService namedService = (RuntimeNamedService) service;
            // Only this direction runs the name through NameCodec. toRuntime wraps the stored name
            // as it is.
            String encodedName = NameCodec.encode(namedService.name.value);
            SerialScope scope;
            // Ordinals 0, 1 and 2 map to Any, ClientOnly and ServerOnly. Any fourth constant would
            // reach the default and throw.
            switch (namedService.scope.ordinal()) {
                case 0:
                    scope = SerialScope.Any;
                    break;
                case 1:
                    scope = SerialScope.ClientOnly;
                    break;
                case 2:
                    scope = SerialScope.ServerOnly;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            SerialNamedService result;
            return result = new SerialNamedService(encodedName, scope);
        } else if (service instanceof ByClientRemoteIp) {
            // Addresses are encoded with AddressCodec; toRuntime reverses this with decode() on
            // the serial address.
            return new SerialClientRemoteIp(AddressCodec.encode(((ByClientRemoteIp) service).address));
        } else if (service instanceof ServerRemoteIp) {
            return new SerialServerRemoteIp(AddressCodec.encode(((ServerRemoteIp) service).address));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of toSerial, with the same four variants in the same order.
     */
    public static final RuntimeService toRuntime(SerialService service) {
        if (service instanceof SerialUuidService) {
            Uuid uuid = ((SerialUuidService) service).uuid;
            // The UUID is carried as its string form, which Uuid.parse reads back in
            // toSerial.
            return new RuntimeUuidService(new UuidValue(uuid.toString()));
        } else if (service instanceof SerialNamedService) {
            SerialNamedService namedService = (SerialNamedService) service;
            String name = namedService.name;
            NameValue nameValue = new NameValue(name);
            RuntimeScope scope;
            // Same ordinal mapping as in toSerial, so the two enums must keep the same order.
            switch (namedService.scope.ordinal()) {
                case 0:
                    scope = RuntimeScope.Any;
                    break;
                case 1:
                    scope = RuntimeScope.ClientOnly;
                    break;
                case 2:
                    scope = RuntimeScope.ServerOnly;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            RuntimeNamedService result;
            return result = new RuntimeNamedService(nameValue, scope);
        } else if (service instanceof SerialClientRemoteIp) {
            // Decoding happens here, so the runtime objects hold the decoded address, not the
            // encoded form.
            return new ByClientRemoteIp(((SerialClientRemoteIp) service).address.decode());
        } else if (service instanceof SerialServerRemoteIp) {
            return new ServerRemoteIp(((SerialServerRemoteIp) service).address.decode());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
