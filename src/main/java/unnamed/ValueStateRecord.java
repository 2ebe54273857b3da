package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * create stamps the copy with the current snapshot id, not with the one it is given. assign shares the
 * other record's value object.
 */
public final class ValueStateRecord extends StateRecord {

   public Object value;

   public ValueStateRecord(long snapshotId, Object value) {
      super(snapshotId);
      this.value = value;
   }

   @Override
   public final void assign(StateRecord newState) {
      this.value = ((ValueStateRecord) newState).value;
   }

   @Override
   public final StateRecord create() {
      return create(Snapshot.Companion.getCurrent().getSnapshotId());
   }

   @Override
   public final StateRecord create(long snapshotId) {
      return new ValueStateRecord(Snapshot.Companion.getCurrent().getSnapshotId(), this.value);
   }
}
