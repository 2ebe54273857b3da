package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class DelimiterPairParser {
   /**
    * First tries two pairs in a row, which give an nc8.s span. If that fails, it tries one pair,
    * which gives an nc8.t span. Returns null when neither matches.
    */
   public static q18 findPair(r0f openingRun) {
      int start = openingRun.a;
      q18 openingPair;
      q18 result;
      if ((openingPair = gy7.b(openingRun)) != null) {
         r0f next = openingPair.a.a();
         // One token of kind ld8.p between the pairs is skipped.
         if (v26.a(next.b(0).a, ld8.p)) {
            next = next.a();
         }

         q18 closingPair;
         if ((closingPair = gy7.a(next)) != null) {
            r0f endRun = closingPair.a;
            // Span ends are exclusive. Start 3 with the end run at 9 gives 3..10.
            result = new q18(endRun, (List)wb1.a(wb1.b(openingPair.b, closingPair.b), new b8d(new ez5(start, endRun.a + 1), nc8.s)),
                    (Collection)wb1.b(openingPair.c, (Iterable)closingPair.c));
         } else {
            result = null;
         }
      } else {
         result = null;
      }

      if (result == null) {
         int imageStart = openingRun.a;
         q18 pair;
         if ((pair = gy7.a(openingRun)) == null) {
            return null;
         }

         r0f endRun = pair.a;
         r0f next = endRun.a();
         if (v26.a(next.b(0).a, ld8.p)) {
            next = next.a();
         }

         // A following run that starts with ld8.i and ends with ld8.j is taken into the span.
         if (v26.a(next.b(0).a, ld8.i) && v26.a(next.b(), ld8.j)) {
            endRun = next.a();
         }

         return new q18(endRun, wb1.a(pair.b, new b8d(new ez5(imageStart, endRun.a + 1), nc8.t)), pair.c);
      }

      return result;
   }
}
