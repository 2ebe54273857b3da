package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * The record of a float state: c is the value it holds in its snapshot.
 */
public final class fxd extends StateRecord {
    public float c;

    public fxd(long snapshotId, float value) {
        super(snapshotId);
        this.c = value;
    }

    @Override
    public final void assign(StateRecord value) {
        this.c = ((fxd) value).c;
    }

    @Override
    public final StateRecord create() {
        return create(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Override
    public final StateRecord create(long snapshotId) {
        return new fxd(snapshotId, this.c);
    }
}
