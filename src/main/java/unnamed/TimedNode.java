package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * create stamps the copy with the current snapshot id, not with currentTimeNs. assign shares the
 * other record's value object.
 */
public final class TimedNode extends StateRecord {

   public Object value;

   public TimedNode(long timeNanos, Object value) {
      super(timeNanos);
      this.value = value;
   }

   @Override
   public final void assign(StateRecord newState) {
      this.value = ((TimedNode) newState).value;
   }

   @Override
   public final StateRecord create() {
      return create(Snapshot.Companion.getCurrent().getSnapshotId());
   }

   @Override
   public final StateRecord create(long currentTimeNs) {
      return new TimedNode(Snapshot.Companion.getCurrent().getSnapshotId(), this.value);
   }
}
