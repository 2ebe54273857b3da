package unnamed;

/**
 * The immutable content of a snapshot record: records share it, and a change makes a new one.
 */
public interface RecordValue {
}
