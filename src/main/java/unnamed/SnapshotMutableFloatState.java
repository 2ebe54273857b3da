package unnamed;

/**
 * Float state whose value lives in snapshot-versioned records.
 */
public final class SnapshotMutableFloatState extends e8e implements vr8, mxd {
   public fxd stateRecord;

   @Override
   public final float d() {
      fxd readable = (fxd)axd.b(this.stateRecord, this);
      return readable.c;
   }

   @Override
   public final void a(float value) {
      fxd readable = (fxd)axd.a(this.stateRecord);
      // Writing the current value again creates no record and sends no notification.
      if (readable.c != value) {
         fxd current = this.stateRecord;
         mwd snapshot;
         // The record is picked under the global lock. The notification is sent after the lock is
         // released.
         synchronized(axd.c) {
            snapshot = axd.b();
            ((fxd)axd.a(current, this, snapshot, readable)).c = value;
         }

         axd.a(snapshot, this);
      }
   }

   @Override
   public final pxd g() {
      return iee.a;
   }

   @Override
   public final f8e e() {
      return this.stateRecord;
   }

   @Override
   public final void a(f8e value) {
      this.stateRecord = (fxd)value;
   }

   @Override
   public final f8e a(f8e previous, f8e current, f8e applied) {
      // Two conflicting writes merge only when they stored the same float. Any other pair yields
      // null.
      return ((fxd)current).c == ((fxd)applied).c ? current : null;
   }

   @Override
   public final String toString() {
      return "MutableFloatState(value=" + ((fxd)axd.a(this.stateRecord)).c + ")@" + this.hashCode();
   }

   public SnapshotMutableFloatState(float value) {
      mwd snapshot = axd.b();
      fxd record = new fxd(snapshot.g(), value);
      if (!(snapshot instanceof a85)) {
         // Unless the snapshot is an a85, a second record with id 1 and the same value is chained
         // behind the first.
         record.b = new fxd(1L, value);
      }

      this.stateRecord = record;
   }
}
