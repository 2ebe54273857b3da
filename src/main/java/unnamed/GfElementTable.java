package unnamed;

/**
 * Each row is 8 longs: 4 x limbs, then 4 y limbs, so row k starts at 8k.
 */
public final class GfElementTable extends PointTable {
   public final int size;
   public final long[] data;
   public final GfField field;

   public GfElementTable(GfField field, int size, long[] data) {
      this.size = size;
      this.data = data;
      this.field = field;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final ECPointBase lookupRowConstantTime(int secret) {
      long[] x = new long[4];
      long[] y = new long[4];
      int offset = 0;

      for(int secretX = 0; secretX < this.size; ++secretX) {
         // all ones for the requested row only, so every row is read the same way
         long secretMask = (secretX ^ secret) - 1 >> 31;

         for(int i = 0; i < 4; ++i) {
            x[i] ^= this.data[offset + i] & secretMask;
            y[i] ^= this.data[offset + 4 + i] & secretMask;
         }

         offset += 8;
      }

      GfField field = this.field;
      GfElement xElement = new GfElement(x);
      GfElement yElement = new GfElement(y);
      FieldElement[] basis = GfField.basis;
      return new CurvePoint(field, xElement, yElement, basis);
   }

   @Override
   public final ECPointBase lookupRow(int index) {
      long[] x = new long[4];
      long[] y = new long[4];
      // Direct indexing, so timing depends on index.
      int offset = index * 8;

      for(int i = 0; i < 4; ++i) {
         // XOR into zeroed arrays is a plain copy.
         x[i] ^= this.data[offset + i];
         y[i] ^= this.data[offset + 4 + i];
      }

      GfField field = this.field;
      GfElement xElement = new GfElement(x);
      GfElement yElement = new GfElement(y);
      FieldElement[] basis = GfField.basis;
      return new CurvePoint(field, xElement, yElement, basis);
   }
}
