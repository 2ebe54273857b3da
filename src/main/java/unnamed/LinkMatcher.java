package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownElementTypes;
import org.intellij.markdown.MarkdownTokenTypes;
import org.intellij.markdown.parser.sequentialparsers.LocalParsingResult;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser;
import org.intellij.markdown.parser.sequentialparsers.TokensCache;
import org.intellij.markdown.parser.sequentialparsers.impl.LinkParserUtil;

public abstract class LinkMatcher {
    public static LocalParsingResult parseLink(TokensCache.Iterator link) {
        var startingIndex = link.getIndex();

        var openingTag = LinkParserUtil.Companion.parseLinkText(link);
        if (openingTag == null) return null;

        link = openingTag.getIteratorPosition();
        if (!(Intrinsics.areEqual(link.rawLookup(1), MarkdownTokenTypes.LPAREN))) return null;

        link = link.advance().advance();
        if (Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.EOL)) link = link.advance();

        LocalParsingResult destinationMatch = null;

        if (
            !(Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.EOL)) &&
                !(Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.RPAREN))
        ) {
            var startIndex = link.getIndex();

            var delimited = Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.LT);
            var destination = delimited ? link.advance() : link;

            var encounteredDestination = false;
            while (destination.getType() != null) {
                if (delimited) {
                    if (Intrinsics.areEqual(destination.getType(), MarkdownTokenTypes.GT))
                        break;
                } else {
                    if (Intrinsics.areEqual(destination.getType(), MarkdownTokenTypes.LPAREN)) {
                        if (encounteredDestination) break;
                        encounteredDestination = true;
                    }

                    var tag = destination.rawLookup(1);
                    var nextChar = destination.charLookup(1);

                    if (
                        nextChar == '\u0000' ||
                            Character.isSpaceChar(nextChar) ||
                            CharsKt.isWhitespace(nextChar) ||
                            tag == null
                    ) break;

                    if (tag.equals(MarkdownTokenTypes.RPAREN)) {
                        if (!encounteredDestination) break;
                        encounteredDestination = false;
                    }
                }

                destination = destination.advance();
            }

            if (destination.getType() != null && !encounteredDestination) {
                destinationMatch = new LocalParsingResult(
                    destination,
                    Collections.singletonList(
                        new SequentialParser.Node(
                            new IntRange(startIndex, destination.getIndex() + 1),
                            MarkdownElementTypes.LINK_DESTINATION
                        )
                    )
                );
            }
        }

        if (destinationMatch != null) {
            link = destinationMatch.getIteratorPosition().advance();
            if (Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.EOL)) link = link.advance();
        }

        // Parsing the title if needed
        LocalParsingResult dropTitle = null;

        // Checking the first symbol to find which title type it is
        if (!(Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.EOL))) {
            var startIndex = link.getIndex();

            IElementType dropUntilTag = null;
            var titleOpened = true;
            if (Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.SINGLE_QUOTE) || Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.DOUBLE_QUOTE)) {
                dropUntilTag = link.getType();
            } else if (Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.LPAREN)) {
                dropUntilTag = MarkdownTokenTypes.RPAREN;
            } else {
                titleOpened = false;
            }

            if (titleOpened) {
                var title = link.advance();
                while (title.getType() != null && !Intrinsics.areEqual(title.getType(), dropUntilTag)) {
                    title = title.advance();
                }
                if (title.getType() != null) {
                    dropTitle = new LocalParsingResult(
                        title,
                        Collections.singletonList(
                            new SequentialParser.Node(new IntRange(startIndex, title.getIndex() + 1), MarkdownElementTypes.LINK_TITLE)
                        )
                    );
                }
            }
        }

        if (dropTitle != null) {
            link = dropTitle.getIteratorPosition().advance();
            if (Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.EOL)) link = link.advance();
        }

        if (!(Intrinsics.areEqual(link.getType(), MarkdownTokenTypes.RPAREN))) {
            return null;
        }

        List destinationMatches;
        if (destinationMatch != null && destinationMatch.getParsedNodes() != null) {
            destinationMatches = (List) destinationMatch.getParsedNodes();
        } else destinationMatches = EmptyList.INSTANCE;
        List leftMatches = CollectionsKt.plus(openingTag.getParsedNodes(), destinationMatches);

        List dropTitleMatches;
        if (dropTitle != null && dropTitle.getParsedNodes() != null) {
            dropTitleMatches = (List) dropTitle.getParsedNodes();
        } else dropTitleMatches = EmptyList.INSTANCE;
        var matchesWithTitle = CollectionsKt.plus(leftMatches, dropTitleMatches);

        return new LocalParsingResult(
            link,
            CollectionsKt.plus(
                matchesWithTitle,
                new SequentialParser.Node(
                    new IntRange(startingIndex, link.getIndex() + 1),
                    MarkdownElementTypes.INLINE_LINK
                )
            ),
            openingTag.getRangesToProcessFurther()
        );
    }
}
