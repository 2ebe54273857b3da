package unnamed;

/**
 * Shows only the sides of source picked by flags. Every other side reports 0.
 */
public final class BitFlagsPadding implements utf {
   public final buf source;
   public final int flags;

   @Override
   public final int b(nt2 node, k87 direction) {
      int mask;
      if (direction == k87.Ltr) {
         mask = 8;
      } else {
         mask = 2;
      }

      return (this.flags & mask) != 0 ? this.source.a.b() : 0;
   }

   @Override
   public final int a(nt2 node, k87 direction) {
      int mask;
      if (direction == k87.Ltr) {
         mask = 4;
      } else {
         mask = 1;
      }

      return (this.flags & mask) != 0 ? this.source.a.d() : 0;
   }

   /**
    * The 32 and 16 bits apply whatever the direction.
    */
   @Override
   public final int b(nt2 node) {
      return (this.flags & 32) != 0 ? this.source.a.a() : 0;
   }

   @Override
   public final int a(nt2 node) {
      return (this.flags & 16) != 0 ? this.source.a.c() : 0;
   }

   @Override
   public final String toString() {
      return "(" + (utf)this.source + " only " + auf.b(this.flags) + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BitFlagsPadding)) {
         return false;
      } else {
         BitFlagsPadding that = (BitFlagsPadding)other;
         // Sources must be the same instance.
         return this.source == that.source && this.flags == that.flags;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.source.hashCode();
      return hash * 31 + auf.a(this.flags);
   }

   public BitFlagsPadding(buf source, int flags) {
      this.source = source;
      this.flags = flags;
   }
}
