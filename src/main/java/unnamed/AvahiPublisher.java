package unnamed;

/**
 * Publishes this program's service through Avahi. serviceHandle holds the running publication.
 */
public final class AvahiPublisher {
    public static final LogHelper LOGGER = new LogHelper("AvahiPublisher");

    public final String serviceType;
    public final String serviceName;
    public volatile ServiceHandle serviceHandle;

    public AvahiPublisher(String serviceType, String serviceName) {
        this.serviceType = serviceType;
        this.serviceName = serviceName;
    }
}
