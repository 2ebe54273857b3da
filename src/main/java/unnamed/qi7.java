package unnamed;

/**
 * A successful outcome carrying its value.
 */
public final class qi7 {
    public final Object value;

    public qi7(Object value) {
        this.value = value;
    }
}
