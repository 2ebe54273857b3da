package unnamed;

/**
 * Registers this program's service with the platform's DNS-SD API.
 */
public final class ZeroconfComponent {
    public static final LogHelper log = new LogHelper("ZeroconfComponent");

    private ZeroconfComponent() {
    }
}
