package unnamed;

/**
 * A successful outcome carrying its value.
 */
public final class SuccessValue {
    public final Object value;

    public SuccessValue(Object value) {
        this.value = value;
    }
}
