package unnamed;

import java.util.ArrayList;

public final class EmphasisDelimiterProcessor extends jt2 {
   @Override
   public final int a(qv7 scanner, r0f openingRun, ArrayList delimiters) {
      if (!v26.a(openingRun.b(0).a, ld8.w)) {
         return 0;
      } else {
         int runLength = 1;
         char emphasisChar = openingRun.b.a(openingRun.b(0).b);
         r0f closingRun = openingRun;

         // At most 50 extra characters join the run, so a run is at most 51 long.
         for(int i = 0; i < 50; ++i) {
            if (!v26.a(closingRun.b(), ld8.w)) {
               break;
            }

            r0f next = closingRun.a();
            char nextChar = next.b.a(next.b(0).b);
            if (nextChar != emphasisChar) {
               break;
            }

            closingRun = closingRun.a();
            ++runLength;
         }

         boolean isStar = emphasisChar == '*';
         // Whether the run can open or close depends on both of its ends and on whether it is '*'.
         fq9 flanking = jt2.a(openingRun, closingRun, isStar);
         boolean canOpen = (Boolean)flanking.c;
         boolean canClose = (Boolean)flanking.d;

         for(int i = 0; i < runLength; ++i) {
            // Adds one delimiter per character, each holding its own offset and the whole run's
            // length.
            delimiters.add(new it2(ld8.w, openingRun.a + i, runLength, canOpen, canClose, emphasisChar));
         }

         return runLength;
      }
   }

   @Override
   public final void a(ArrayList delimiters, c8d context) {
      // set when the previous delimiter was consumed as part of a strong pair
      boolean skipNextStrong = false;

      // Walks from the end. g holds the index of the matched partner, or -1 when unmatched.
      for(int i = delimiters.size() - 1; i >= 0; --i) {
         if (skipNextStrong) {
            skipNextStrong = false;
         } else {
            it2 closing = (it2)delimiters.get(i);
            if (closing.a == ld8.w) {
               int opening = closing.g;
               if (opening != -1) {
                  it2 openingStart = (it2)delimiters.get(i);
                  it2 openingEnd = (it2)delimiters.get(opening);
                  // True when the previous delimiter pairs with the one just after this partner,
                  // with the same run length and adjacent positions. The two pairs then make one
                  // span of kind nc8.l, and the neighbour is skipped.
                  skipNextStrong = i > 0 && ((it2)delimiters.get(i - 1)).g == openingStart.g + 1 && ((it2)delimiters.get(i - 1)).f == openingStart.f && ((it2)delimiters.get(i - 1)).b == openingStart.b - 1 && ((it2)delimiters.get(openingStart.g + 1)).b == openingEnd.b + 1;
                  it2 closingEnd = (it2)delimiters.get(closing.g);
                  b8d emphasis;
                  if (skipNextStrong) {
                     emphasis = new b8d(new ez5(closing.b - 1, closingEnd.b + 2), nc8.l);
                  } else {
                     // Example: closing at 5 with its partner at 10 spans 5..11, or 4..12 when
                     // merged.
                     emphasis = new b8d(new ez5(closing.b, closingEnd.b + 1), nc8.k);
                  }

                  context.a.add(emphasis);
               }
            }
         }
      }

   }
}
