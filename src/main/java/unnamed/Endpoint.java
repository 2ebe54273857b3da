package unnamed;

/**
 * Where a discovered service can be reached, on the interface it was found on.
 */
public abstract class Endpoint {
    public final NetworkInterfaceInfo networkInterface;

    Endpoint(NetworkInterfaceInfo networkInterface) {
        this.networkInterface = networkInterface;
    }
}
