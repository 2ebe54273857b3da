/*
 * Stores points of a sect233r1 table as flat longs, 8 per row: 4 words of x, then 4 of y.
 * lookupRowConstantTime scans every row and keeps one row through a mask, while lookupRow reads
 * only the indexed row. Both wrap the words as field elements and return an affine CurvePoint.
 */
package unnamed;

public final class GfElementTable extends PointTable {
   public final int size;
   public final long[] data;
   public final Sect233r1Curve curve;

   public GfElementTable(Sect233r1Curve curve, int size, long[] data) {
      this.size = size;
      this.data = data;
      this.curve = curve;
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

      // Mask example: with secret 2, row 2 gives 0 - 1 = -1, which becomes all ones as a long. Row
      // 3 gives 1 - 1 = 0, so that row adds nothing to x and y.
      for(int row = 0; row < this.size; ++row) {
         // all ones for the requested row only, so every row is read the same way
         long mask = (row ^ secret) - 1 >> 31;

         for(int i = 0; i < 4; ++i) {
            x[i] ^= this.data[offset + i] & mask;
            y[i] ^= this.data[offset + 4 + i] & mask;
         }

         offset += 8;
      }

      Sect233r1Curve curve = this.curve;
      GfElement xElement = new GfElement(x);
      GfElement yElement = new GfElement(y);
      FieldElement[] zs = Sect233r1Curve.AFFINE_ZS;
      return new CurvePoint(curve, xElement, yElement, zs);
   }

   @Override
   public final ECPointBase lookupRow(int index) {
      long[] x = new long[4];
      long[] y = new long[4];
      // Offset of the row's first word. An index that puts it past the array throws
      // ArrayIndexOutOfBoundsException.
      int offset = index * 8;

      for(int i = 0; i < 4; ++i) {
         x[i] ^= this.data[offset + i];
         y[i] ^= this.data[offset + 4 + i];
      }

      Sect233r1Curve curve = this.curve;
      GfElement xElement = new GfElement(x);
      GfElement yElement = new GfElement(y);
      FieldElement[] zs = Sect233r1Curve.AFFINE_ZS;
      return new CurvePoint(curve, xElement, yElement, zs);
   }
}
