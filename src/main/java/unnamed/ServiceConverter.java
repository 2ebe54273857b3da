package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.uuid.Uuid;

/**
 * Converts services between the runtime and serial forms. Each method accepts only the four known
 * subtypes and throws NoWhenBranchMatchedException for any other.
 */
public abstract class ServiceConverter {

    public static final SerialService toRuntime(RuntimeService receiver) {
        if (receiver instanceof RuntimeUuidService) {
            return new SerialUuidService(Uuid.Companion.parse(((RuntimeUuidService) receiver).uuid.value));
        } else if (receiver instanceof RuntimeNamedService) {
            RuntimeNamedService namedService = (RuntimeNamedService) receiver;
            // Only this direction runs the name through NameCodec. toSerial wraps the stored name
            // as it is.
            String encodedName = NameCodec.encode(namedService.name.value);
            SerialScope scope;
            // Scope is mapped by ordinal, not by name. Positions 0, 1, 2 must stay Any,
            // ClientOnly, ServerOnly in both enums. A reordered constant maps silently to the
            // wrong scope, and an added one throws.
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
        } else if (receiver instanceof ByClientRemoteIp) {
            return new SerialClientRemoteIp(AddressCodec.encode(((ByClientRemoteIp) receiver).address));
        } else if (receiver instanceof ServerRemoteIp) {
            return new SerialServerRemoteIp(AddressCodec.encode(((ServerRemoteIp) receiver).address));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final RuntimeService toSerial(SerialService receiver) {
        if (receiver instanceof SerialUuidService) {
            Uuid uuid = ((SerialUuidService) receiver).uuid;
            // The UUID is carried as its string form, which UuidFactory.parse reads back in
            // toRuntime.
            return new RuntimeUuidService(new UuidValue(uuid.toString()));
        } else if (receiver instanceof SerialNamedService) {
            SerialNamedService namedService = (SerialNamedService) receiver;
            String name = namedService.name;
            NameValue nameValue = new NameValue(name);
            RuntimeScope scope;
            // Same ordinal mapping as in toRuntime, so the two enums must keep the same order.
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
        } else if (receiver instanceof SerialClientRemoteIp) {
            return new ByClientRemoteIp(((SerialClientRemoteIp) receiver).address.decode());
        } else if (receiver instanceof SerialServerRemoteIp) {
            return new ServerRemoteIp(((SerialServerRemoteIp) receiver).address.decode());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
