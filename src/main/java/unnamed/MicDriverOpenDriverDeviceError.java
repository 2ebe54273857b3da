/*
 * Serializable AudioSinkError carrying one DriverErrorCode. equals compares the whole value, while
 * hashCode uses only the hash of its code field. The int-first constructor is the deserialization
 * entry: bit 0 of seen1 says value was read, and without that bit a missing-field error is thrown
 * with this type's serializer descriptor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MicDriverOpenDriverDeviceError implements AudioSinkError {
   public static final MicDriverOpenDriverDeviceErrorCompanion Companion = new MicDriverOpenDriverDeviceErrorCompanion();
   public final DriverErrorCode value;

   @Override
   public final String toString() {
      return "MicDriverOpenDriverDeviceError(value=" + this.value + ")";
   }

   @Override
   public final int hashCode() {
      // A null value throws NullPointerException here.
      return this.value.code.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MicDriverOpenDriverDeviceError)) {
         return false;
      } else {
         MicDriverOpenDriverDeviceError that = (MicDriverOpenDriverDeviceError)other;
         if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public MicDriverOpenDriverDeviceError(DriverErrorCode value) {
      this.value = value;
   }

   public MicDriverOpenDriverDeviceError(int seen1, DriverErrorCode value) {
      if (1 == (seen1 & 1)) {
         this.value = value;
         return;
      }

      PluginExceptionsKt.throwMissingFieldException(seen1, 1, MicDriverOpenDriverDeviceErrorSerializer.INSTANCE.getDescriptor());
      // Does not return normally: if the call above returns, throw null raises a
      // NullPointerException, so no instance keeps value unset.
      throw null;
   }
}
