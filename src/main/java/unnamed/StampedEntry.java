/*
 * A Compose snapshot state record that pairs a payload with an int revision. assign copies both
 * fields under SyncLocks.LOCK.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

public final class StampedEntry extends StateRecord {
	public RecordValue payload;
	public int revision;

	public StampedEntry(final long snapshotId, final RecordValue payload) {
		super(snapshotId);
		this.payload = payload;
	}

	@Override
	public final void assign(final StateRecord value) {
		// Throws ClassCastException unless value is a StampedEntry. Both fields change together under
		// the shared lock.
		final StampedEntry other = (StampedEntry) value;
		synchronized(SyncLocks.LOCK) {
			this.payload = other.payload;
			this.revision = other.revision;
		}
	}

	@Override
	public final StateRecord create() {
		// The copy is stamped with the current snapshot's id.
		return create(SnapshotKt.currentSnapshot().getSnapshotId());
	}

	@Override
	public final StateRecord create(final long snapshotId) {
		// Only payload is copied; revision starts at 0 until assign copies it over.
		return new StampedEntry(snapshotId, this.payload);
	}
}
