/*
 * Matches reference-link syntax at a markdown token position using LinkParserUtil, and reports the
 * nodes and the ranges left for further parsing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import org.intellij.markdown.MarkdownElementTypes;
import org.intellij.markdown.MarkdownTokenTypes;
import org.intellij.markdown.parser.sequentialparsers.LocalParsingResult;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser;
import org.intellij.markdown.parser.sequentialparsers.TokensCache;
import org.intellij.markdown.parser.sequentialparsers.impl.LinkParserUtil;

public abstract class DelimiterPairParser {
   /**
    * First tries two pairs in a row, which give a FULL_REFERENCE_LINK span. If that fails, it tries one pair,
    * which gives a SHORT_REFERENCE_LINK span. Returns null when neither matches.
    */
   public static LocalParsingResult findPair(TokensCache.Iterator openingRun) {
      // This is the span start for the full form. The span ends one past the index of the last
      // matched token, so a start of 3 and a last index of 9 give IntRange(3, 10).
      int start = openingRun.getIndex();
      LocalParsingResult openingPair;
      LocalParsingResult result;
      if ((openingPair = LinkParserUtil.Companion.parseLinkText(openingRun)) != null) {
         // The link text result points at its last token, so advance moves to the first token
         // after it.
         TokensCache.Iterator next = openingPair.getIteratorPosition().advance();
         // One EOL token between the pairs is skipped.
         if (Intrinsics.areEqual(next.getType(), MarkdownTokenTypes.EOL)) {
            next = next.advance();
         }

         LocalParsingResult closingPair;
         if ((closingPair = LinkParserUtil.Companion.parseLinkLabel(next)) != null) {
            TokensCache.Iterator endRun = closingPair.getIteratorPosition();
            // The nodes of both parts come first, then the enclosing span. The ranges to parse
            // further are those of both parts, in order.
            result = new LocalParsingResult(endRun, CollectionsKt.plus(CollectionsKt.plus(openingPair.getParsedNodes(), closingPair.getParsedNodes()), new SequentialParser.Node(new IntRange(start, endRun.getIndex() + 1), MarkdownElementTypes.FULL_REFERENCE_LINK)),
                    CollectionsKt.plus(openingPair.getRangesToProcessFurther(), closingPair.getRangesToProcessFurther()));
         } else {
            result = null;
         }
      } else {
         // A null here sends control to the single-pair attempt below.
         result = null;
      }

      if (result == null) {
         int imageStart = openingRun.getIndex();
         LocalParsingResult pair;
         if ((pair = LinkParserUtil.Companion.parseLinkLabel(openingRun)) == null) {
            return null;
         }

         TokensCache.Iterator endRun = pair.getIteratorPosition();
         TokensCache.Iterator next = endRun.advance();
         if (Intrinsics.areEqual(next.getType(), MarkdownTokenTypes.EOL)) {
            next = next.advance();
         }

         // A following run that starts with LBRACKET and ends with RBRACKET is taken into the span.
         if (Intrinsics.areEqual(next.getType(), MarkdownTokenTypes.LBRACKET) && Intrinsics.areEqual(next.rawLookup(1), MarkdownTokenTypes.RBRACKET)) {
            // endRun becomes the token after that LBRACKET, which places the trailing bracket pair
            // inside the span.
            endRun = next.advance();
         }

         // Only the label's own ranges are passed on for further parsing.
         return new LocalParsingResult(endRun, CollectionsKt.plus(pair.getParsedNodes(), new SequentialParser.Node(new IntRange(imageStart, endRun.getIndex() + 1), MarkdownElementTypes.SHORT_REFERENCE_LINK)), pair.getRangesToProcessFurther());
      }

      return result;
   }
}
