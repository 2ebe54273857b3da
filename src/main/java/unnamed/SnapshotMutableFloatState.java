/*
 * Float state for the Compose snapshot system, stored as a chain of FloatStateRecord entries
 * headed by stateRecord. Reads pick the record valid in the current snapshot and report the read.
 * Writes of a new value take a writable record under the snapshot lock and then notify observers.
 * The boxed Float accessors and destructuring both go through the float getter and setter.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotMutableFloatState extends StateObjectImpl implements MutableFloatState, SnapshotMutableState<Float> {
   public FloatStateRecord stateRecord;

   @Override
   public final float getFloatValue() {
      FloatStateRecord readable = (FloatStateRecord)SnapshotKt.readable(this.stateRecord, this);
      return readable.value;
   }

   @Override
   public final void setFloatValue(float value) {
      FloatStateRecord readable = (FloatStateRecord)SnapshotKt.current(this.stateRecord);
      // An equal value skips both the write and the notification. NaN never equals itself, so
      // setting NaN always writes.
      if (readable.value != value) {
         FloatStateRecord current = this.stateRecord;
         Snapshot snapshot;
         synchronized(SnapshotKt.getLock()) {
            snapshot = SnapshotKt.currentSnapshot();
            ((FloatStateRecord)SnapshotKt.overwritableRecord(current, this, snapshot, readable)).value = value;
         }

         // Notification runs after the lock is released, for the snapshot that received the write.
         SnapshotKt.notifyWrite(snapshot, this);
      }
   }

   @Override
   public final void setValue(Float value) {
      setFloatValue(value);
   }

   @Override
   public final Float component1() {
      return getFloatValue();
   }

   @Override
   public final Function1<Float, Unit> component2() {
      return (value) -> {
         setFloatValue(value);
         return Unit.INSTANCE;
      };
   }

   @Override
   public final SnapshotMutationPolicy<Float> getPolicy() {
      return SnapshotStateKt.structuralEqualityPolicy();
   }

   @Override
   public final StateRecord getFirstStateRecord() {
      return this.stateRecord;
   }

   @Override
   public final void prependStateRecord(StateRecord value) {
      this.stateRecord = (FloatStateRecord)value;
   }

   @Override
   public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
      // A conflicting merge succeeds only when the values are equal. Current 1.0 and applied 1.0
      // return current, while 1.0 and 2.0 return null, meaning the records cannot be merged.
      return ((FloatStateRecord)current).value == ((FloatStateRecord)applied).value ? current : null;
   }

   @Override
   public final String toString() {
      // Uses current rather than readable, so printing does not record a read.
      return "MutableFloatState(value=" + ((FloatStateRecord)SnapshotKt.current(this.stateRecord)).value + ")@" + this.hashCode();
   }

   public SnapshotMutableFloatState(float value) {
      Snapshot snapshot = SnapshotKt.currentSnapshot();
      // The first record is tagged with the id of the snapshot that creates the state.
      FloatStateRecord record = new FloatStateRecord(snapshot.getSnapshotId(), value);
      if (!(snapshot instanceof GlobalSnapshot)) {
         // Unless the snapshot is a GlobalSnapshot, a second record with id 1 and the same value is chained
         // behind the first.
         record.setNext$runtime(new FloatStateRecord(1L, value));
      }

      this.stateRecord = record;
   }
}
