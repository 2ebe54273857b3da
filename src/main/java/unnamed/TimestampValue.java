package unnamed;

public final class TimestampValue implements zc1 {
    public final long value;

    public TimestampValue(long value) {
        // a() always returns the value given at construction.
        this.value = value;
    }

    @Override
    public final long a() {
        return this.value;
    }
}
