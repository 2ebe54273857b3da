package unnamed;

import kotlinx.coroutines.sync.Mutex;

/**
 * A value guarded by the UI lock.
 */
public final class CapturedValue {
    public final Mutex lock;
    public final Object value;

    public CapturedValue(Mutex lock, Object value) {
        this.lock = lock;
        this.value = value;
    }
}
