package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * ProviderFactory's dependencies: a holder of the provider of its presenter's dependency.
 */
public final class xve {
    public final Holder a;

    public xve(Holder a) {
        this.a = a;
    }

    public static final class Holder {
        public final Function0 a;

        public Holder(Function0 a) {
            this.a = a;
        }
    }
}
