package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class SetFactories {
    /**
     * Both factories are built once at class load. setKind always yields SetKind.Set.
     */
    public static final SetBuilderFactory setFactory = new SetBuilderFactory((Function0<SetBuilder>) SetFactories::createSetBuilder);
    public static final SetKindFactory setKindFactory = new SetKindFactory((Function0<SetKind>) SetFactories::setKind);

    public static final SetKind setKind() {
        return SetKind.Set;
    }
    public static final SetBuilder createSetBuilder() {
        return new DefaultSetBuilder();
    }
}
