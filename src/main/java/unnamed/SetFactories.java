package unnamed;

public abstract class SetFactories {
    /**
     * Both factories are built once at class load. setKind always yields SetKind.Set.
     */
    public static final SetBuilderFactory setFactory = new SetBuilderFactory(SetFactories::createSetBuilder);
    public static final SetKindFactory setKindFactory = new SetKindFactory(SetFactories::setKind);

    public static final SetKind setKind() {
        return SetKind.Set;
    }
    public static final SetBuilder createSetBuilder() {
        return new DefaultSetBuilder();
    }
}
