package unnamed;

public final class ConfigHolder implements ConfigCarrier {
    /**
     * Stores only the given HeldConfig config; no other state or behaviour.
     */
    public final HeldConfig config;

    public ConfigHolder(HeldConfig config) {
        this.config = config;
    }
}
