package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * ProviderFactory's dependencies: a holder of the provider of its presenter's dependency.
 */
public final class ProviderFactoryConfig {
    public final Holder holder;

    public ProviderFactoryConfig(Holder holder) {
        this.holder = holder;
    }

    public static final class Holder {
        public final Function0 provider;

        public Holder(Function0 provider) {
            this.provider = provider;
        }
    }
}
