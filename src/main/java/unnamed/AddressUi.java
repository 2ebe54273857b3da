/*
 * Holds an address together with an optional group and gives the pair value equality. Two
 * instances are equal when both their addresses and their groups compare equal, and the hash code
 * combines both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddressUi {

   public final Address address;
   public final Group group;

   public AddressUi(Address address, Group group) {
      this.address = address;
      this.group = group;
   }

   @Override
   public String toString() {
      return "AddressUi(address=" + this.address + ", group=" + this.group + ")";
   }

   @Override
   public int hashCode() {
      // address must be non-null, or hashCode throws. A null group adds 0, so the result is then
      // 31 times the address hash. Otherwise the hash of group.value is added.
      int result = this.address.hashCode();
      result = 31 * result + (this.group == null ? 0 : this.group.value.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof AddressUi)) {
         return false;
      }
      AddressUi otherUi = (AddressUi) other;

      if (!Intrinsics.areEqual(this.address, otherUi.address)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.group, otherUi.group)) {
         return false;
      }
      return true;
   }
}
