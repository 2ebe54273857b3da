/*
 * Modifier element carrying four padding sides and an RTL flag: create builds a PaddingNode from
 * them, and update copies them onto an existing PaddingNode. equals and hashCode use the sides and
 * rtlAware but not inspectorInfo, so two elements that differ only in inspector info count as
 * equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PaddingModifierElement extends ModifierNodeElement {
   public final float start;
   public final float top;
   public final float end;
   public final float bottom;
   public final boolean rtlAware;
   public final Function1 inspectorInfo;

   // each set bit in defaults replaces the matching side with Float.NaN
   public PaddingModifierElement(float start, float top, float end, float bottom, boolean rtlAware, Function1 inspectorInfo, int defaults) {
      // Example: defaults 5 (bits 1 and 4) sets start and end to NaN and keeps top and bottom as
      // passed.
      this((defaults & 1) != 0 ? Float.NaN : start, (defaults & 2) != 0 ? Float.NaN : top, (defaults & 4) != 0 ? Float.NaN : end, (defaults & 8) != 0 ? Float.NaN : bottom, rtlAware, inspectorInfo);
   }

   public PaddingModifierElement(float start, float top, float end, float bottom, boolean rtlAware, Function1 inspectorInfo) {
      super();
      this.start = start;
      this.top = top;
      this.end = end;
      this.bottom = bottom;
      this.rtlAware = rtlAware;
      this.inspectorInfo = inspectorInfo;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaddingModifierElement)) {
         return false;
      } else {
         PaddingModifierElement element = (PaddingModifierElement)other;
         if (!DpMath.areEqual(this.start, element.start)) {
            return false;
         } else if (!DpMath.areEqual(this.top, element.top)) {
            return false;
         } else if (!DpMath.areEqual(this.end, element.end)) {
            return false;
         } else if (!DpMath.areEqual(this.bottom, element.bottom)) {
            return false;
         } else if (this.rtlAware != element.rtlAware) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The four sides are chained in order with multiplier 31, and the rtlAware hash is added
      // last.
      int hash = FloatHashing.combine(FloatHashing.combine(FloatHashing.combine(Float.hashCode(this.start) * 31, 31, this.top), 31, this.end), 31, this.bottom);
      return Boolean.hashCode(this.rtlAware) + hash;
   }

   @Override
   public final ModifierNode create() {
      return new PaddingNode(this.start, this.top, this.end, this.bottom, this.rtlAware);
   }

   @Override
   public final void update(ModifierNode node) {
      // Casts to PaddingNode, so it expects a node built by create.
      PaddingNode paddingNode = (PaddingNode)node;
      paddingNode.start = this.start;
      paddingNode.top = this.top;
      paddingNode.end = this.end;
      paddingNode.bottom = this.bottom;
      // Overwrites all five values on the given node in place instead of building a new one.
      paddingNode.rtlAware = this.rtlAware;
   }

}
