/*
 * Serializable Composite that holds a list of further Composite values, so composites can nest.
 * Equality, hashing and toString depend only on that list. The static childSerializers array
 * lazily supplies the list serializer for the items field. The int-first constructor is the
 * deserialization entry, and it requires items to have been read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CompositeArray implements Composite {
   public static final CompositeArrayCompanion Companion = new CompositeArrayCompanion();
   public static final Lazy[] childSerializers;
   public final List items;

   static {
      // PUBLICATION mode lets several threads run the initializer at once but keeps only the first
      // value published.
      Lazy itemsSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Composite.Companion.serializer()));
      childSerializers = new Lazy[]{itemsSerializer};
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
         if (!Intrinsics.areEqual(this.items, that.items)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public CompositeArray(ArrayList items) {
      this.items = items;
   }

   public CompositeArray(int seen1, List items) {
      // Bit 0 of seen1 marks items as read. A seen1 of 1 stores the list, while a seen1 of 0
      // throws a missing-field error naming the serializer's descriptor.
      if (1 == (seen1 & 1)) {
         this.items = items;
         return;
      }

      PluginExceptionsKt.throwMissingFieldException(seen1, 1, CompositeSerializer.INSTANCE.getDescriptor());
      throw null;
   }
}
