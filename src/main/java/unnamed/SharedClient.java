package unnamed;

/**
 * What SupplierAdapter provides: a client to share.
 */
public final class SharedClient {
    public final ClientBase client;

    public SharedClient(ClientBase client) {
        this.client = client;
    }
}
