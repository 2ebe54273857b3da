package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class SetFactories {
    /**
     * Both factories are built once at class load. setKind always yields iwb.Set.
     */
    public static final j8e setFactory = new j8e((Function0<fwb>) SetFactories::createSetBuilder);
    public static final dr3 mapFactory = new dr3((Function0<iwb>) SetFactories::setKind);

    public static final iwb setKind() {
        return iwb.Set;
    }
    public static final fwb createSetBuilder() {
        return new gwb();
    }
}
