package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

public final class StampedEntry extends StateRecord {
	public RecordValue payload;
	public int revision;

	public StampedEntry(final long ts, final RecordValue p) {
		super(ts);
		this.payload = p;
	}

	@Override
	public final void assign(final StateRecord e) {
		// Throws ClassCastException unless e is a StampedEntry. Both fields change together under
		// the shared lock.
		final StampedEntry ed = (StampedEntry) e;
		synchronized(SyncLocks.LOCK) {
			this.payload = ed.payload;
			this.revision = ed.revision;
		}
	}

	@Override
	public final StateRecord create() {
		return create(SnapshotKt.currentSnapshot().getSnapshotId());
	}

	@Override
	public final StateRecord create(final long ts) {
		// The new record shares the same payload object, and its revision starts at zero.
		return new StampedEntry(ts, this.payload);
	}
}
