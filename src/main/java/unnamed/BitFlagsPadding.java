/*
 * Exposes the insets of a wrapped WindowInsets only on the sides whose bit is set in flags, and 0
 * on all others. Top and bottom use the fixed bits 16 and 32. Left and right choose their bit by
 * layout direction, so one flag value follows the start and end sides. Equality and hashing
 * combine the wrapped source with the flags.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class BitFlagsPadding implements WindowInsets {
   public final WindowInsets source;
   public final int flags;

   @Override
   public final int getLeft(Density node, LayoutDirection direction) {
      // Example: flags 24 (8 and 16) in Ltr give the source's left and top, and right is 0 because
      // 24 & 4 is 0. In Rtl, left is 0 because 24 & 2 is 0.
      int mask;
      if (direction == LayoutDirection.Ltr) {
         mask = 8;
      } else {
         mask = 2;
      }

      return (this.flags & mask) != 0 ? this.source.getLeft(node, direction) : 0;
   }

   @Override
   public final int getRight(Density node, LayoutDirection direction) {
      int mask;
      if (direction == LayoutDirection.Ltr) {
         mask = 4;
      } else {
         mask = 1;
      }

      return (this.flags & mask) != 0 ? this.source.getRight(node, direction) : 0;
   }

   @Override
   public final int getBottom(Density node) {
      return (this.flags & 32) != 0 ? this.source.getBottom(node) : 0;
   }

   @Override
   public final int getTop(Density node) {
      return (this.flags & 16) != 0 ? this.source.getTop(node) : 0;
   }

   @Override
   public final String toString() {
      return "(" + this.source + " only " + InsetsSides.toString(this.flags) + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BitFlagsPadding)) {
         return false;
      } else {
         BitFlagsPadding that = (BitFlagsPadding)other;
         // The source is compared by identity, so wrappers around two equal but distinct sources
         // are unequal.
         return this.source == that.source && this.flags == that.flags;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.source.hashCode();
      return hash * 31 + InsetsSides.hashCode(this.flags);
   }

   public BitFlagsPadding(WindowInsets source, int flags) {
      this.source = source;
      this.flags = flags;
   }
}
