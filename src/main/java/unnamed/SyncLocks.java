package unnamed;

public final class SyncLocks {
    /**
     * Guards the fields of snapshot records that must change together.
     */
    public static final Object LOCK = new Object();

    private SyncLocks() {
    }
}
