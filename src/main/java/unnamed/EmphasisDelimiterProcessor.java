package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import org.intellij.markdown.MarkdownElementTypes;
import org.intellij.markdown.MarkdownTokenTypes;
import org.intellij.markdown.parser.sequentialparsers.DelimiterParser;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser;
import org.intellij.markdown.parser.sequentialparsers.TokensCache;

public final class EmphasisDelimiterProcessor extends DelimiterParser {
   @Override
   public final int scan(TokensCache scanner, TokensCache.Iterator openingRun, List delimiters) {
      if (!Intrinsics.areEqual(openingRun.getType(), MarkdownTokenTypes.EMPH)) {
         return 0;
      } else {
         int runLength = 1;
         char emphasisChar = scanner.getRawCharAt(openingRun.getStart());
         TokensCache.Iterator closingRun = openingRun;

         // At most 50 extra characters join the run, so a run is at most 51 long.
         for(int i = 0; i < 50; ++i) {
            if (!Intrinsics.areEqual(closingRun.rawLookup(1), MarkdownTokenTypes.EMPH)) {
               break;
            }

            TokensCache.Iterator next = closingRun.advance();
            char nextChar = scanner.getRawCharAt(next.getStart());
            if (nextChar != emphasisChar) {
               break;
            }

            closingRun = closingRun.advance();
            ++runLength;
         }

         boolean isStar = emphasisChar == '*';
         // Whether the run can open or close depends on both of its ends and on whether it is '*'.
         Pair flanking = this.canOpenClose(scanner, openingRun, closingRun, isStar);
         boolean canOpen = (Boolean)flanking.getFirst();
         boolean canClose = (Boolean)flanking.getSecond();

         for(int i = 0; i < runLength; ++i) {
            // Adds one delimiter per character, each holding its own offset and the whole run's
            // length.
            delimiters.add(new DelimiterParser.Info(MarkdownTokenTypes.EMPH, openingRun.getIndex() + i, runLength, canOpen, canClose, emphasisChar, -1));
         }

         return runLength;
      }
   }

   @Override
   public final void process(TokensCache tokens, TokensCache.Iterator left, List delimiters, SequentialParser.ParsingResultBuilder context) {
      // set when the previous delimiter was consumed as part of a strong pair
      boolean skipNextStrong = false;

      // Walks from the end. getCloserIndex() holds the index of the matched partner, or -1 when unmatched.
      for(int i = delimiters.size() - 1; i >= 0; --i) {
         if (skipNextStrong) {
            skipNextStrong = false;
         } else {
            DelimiterParser.Info opener = (DelimiterParser.Info)delimiters.get(i);
            if (opener.getTokenType() == MarkdownTokenTypes.EMPH) {
               int closerIndex = opener.getCloserIndex();
               if (closerIndex != -1) {
                  DelimiterParser.Info closer = (DelimiterParser.Info)delimiters.get(closerIndex);
                  // True when the previous delimiter pairs with the one just after this partner,
                  // with the same run length and adjacent positions. The two pairs then make one
                  // STRONG span, and the neighbour is skipped.
                  skipNextStrong = i > 0 && ((DelimiterParser.Info)delimiters.get(i - 1)).getCloserIndex() == opener.getCloserIndex() + 1 && ((DelimiterParser.Info)delimiters.get(i - 1)).getMarker() == opener.getMarker() && ((DelimiterParser.Info)delimiters.get(i - 1)).getPosition() == opener.getPosition() - 1 && ((DelimiterParser.Info)delimiters.get(opener.getCloserIndex() + 1)).getPosition() == closer.getPosition() + 1;
                  SequentialParser.Node emphasis;
                  if (skipNextStrong) {
                     emphasis = new SequentialParser.Node(new IntRange(opener.getPosition() - 1, closer.getPosition() + 2), MarkdownElementTypes.STRONG);
                  } else {
                     // Example: an opener at 5 with its closer at 10 spans 5..11, or 4..12 when
                     // merged.
                     emphasis = new SequentialParser.Node(new IntRange(opener.getPosition(), closer.getPosition() + 1), MarkdownElementTypes.EMPH);
                  }

                  context.withNode(emphasis);
               }
            }
         }
      }

   }
}
