package unnamed;

public final class FailingSource implements m8 {
    @Override
    public final in4 a() {
        // Always throws IllegalStateException; a source is never returned.
        throw new IllegalStateException("Check failed.");
    }
}
