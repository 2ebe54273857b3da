package unnamed;

/**
 * A source of a time value (see TimestampValue).
 */
public interface zc1 {
    long a();
}
