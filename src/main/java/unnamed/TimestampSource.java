package unnamed;

/**
 * A source of a time value (see TimestampValue).
 */
public interface TimestampSource {
    long getTimestamp();
}
