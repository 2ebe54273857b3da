package unnamed;

public final class TimestampValue implements TimestampSource {
    public final long value;

    public TimestampValue(long value) {
        // getTimestamp() always returns the value given at construction.
        this.value = value;
    }

    @Override
    public final long getTimestamp() {
        return this.value;
    }
}
