package unnamed;

public final class ConfigHolder implements e6f {
    /**
     * Stores only the given qw6 config; no other state or behaviour.
     */
    public final qw6 config;

    public ConfigHolder(qw6 config) {
        this.config = config;
    }
}
