package unnamed;

/**
 * A reply of two outcomes.
 */
public final class ju {
    public final qi7 first;
    public final qi7 second;

    public ju(qi7 first, qi7 second) {
        this.first = first;
        this.second = second;
    }
}
