package unnamed;

/**
 * Marks an unset slot of a TripleHolder, so that a null value stays distinguishable from no value.
 */
public final class MissingValue {
    public static final MissingValue INSTANCE = new MissingValue();
}
