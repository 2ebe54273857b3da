package unnamed;

import java.util.ArrayList;
import java.util.List;

@r8d
public final class CompositeArray implements Composite {
   public static final CompositeArrayCompanion Companion = new CompositeArrayCompanion();
   public static final da7[] childSerializers;
   public final List items;

   static {
      // Built through a lambda, so Composite's serializer is only looked up when first needed.
      da7 itemsSerializer = xd7.a(2, () -> new kC9(Composite.Companion.serializer()));
      childSerializers = new da7[]{itemsSerializer};
   }

   @Override
   public final String toString() {
      return "Composite(items=" + this.items + ")";
   }

   @Override
   public final int hashCode() {
      return this.items.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompositeArray)) {
         return false;
      } else {
         CompositeArray that = (CompositeArray)other;
         if (!v26.a(this.items, that.items)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public CompositeArray(ArrayList items) {
      this.items = items;
   }

   /**
    * Deserialization constructor. Bit 0 of seen1 means items was present. Otherwise the missing
    * field is reported and the constructor never completes normally.
    */
   public CompositeArray(int seen1, List items) {
      if (1 == (seen1 & 1)) {
         this.items = items;
         return;
      }

      rea.a(seen1, 1, CompositeSerializer.INSTANCE.getDescriptor());
      throw null;
   }
}
