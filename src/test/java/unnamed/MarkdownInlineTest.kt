/*
 * Checks the project's Markdown inline parsers and related types against the intellij-markdown
 * library. Each tree comes from a GFM flavour whose parser sequence is either the library's own or
 * one where the link, reference-link and emphasis slots are replaced by LinkMatcher,
 * DelimiterPairParser and EmphasisDelimiterProcessor. Trees are compared as text through dump or
 * searched with find. Other tests cover SymbolMapper, the element-type constants, MarkdownInput
 * equality and hashing, ListStructureChecker list looseness, and how RegexMatchSequence splits
 * text lazily using a DelimiterFinder.
 */
package unnamed

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.impl.ListCompositeNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.flavours.gfm.StrikeThroughDelimiterParser
import org.intellij.markdown.html.HtmlGenerator
import org.intellij.markdown.parser.MarkdownParser
import org.intellij.markdown.parser.sequentialparsers.EmphasisLikeParser
import org.intellij.markdown.parser.sequentialparsers.LocalParsingResult
import org.intellij.markdown.parser.sequentialparsers.RangesListBuilder
import org.intellij.markdown.parser.sequentialparsers.SequentialParser
import org.intellij.markdown.parser.sequentialparsers.SequentialParserManager
import org.intellij.markdown.parser.sequentialparsers.TokensCache
import org.intellij.markdown.parser.sequentialparsers.impl.BacktickParser
import org.intellij.markdown.parser.sequentialparsers.impl.EmphStrongDelimiterParser
import org.intellij.markdown.parser.sequentialparsers.impl.InlineLinkParser
import org.intellij.markdown.parser.sequentialparsers.impl.ReferenceLinkParser
import org.junit.jupiter.api.Test

class MarkdownInlineTest {
    /** Runs [parse] at each '[' the way the library's link parsers do. */
    private fun linkParser(parse: (TokensCache.Iterator) -> LocalParsingResult?) = object : SequentialParser {
        // Walks the tokens of the glued ranges one at a time and asks parse for a match at each
        // '['. Every token not taken by a match is recorded, so later parsers in the sequence see
        // only the leftovers.
        override fun parse(tokens: TokensCache, rangesToGlue: List<IntRange>): SequentialParser.ParsingResult {
            val result = SequentialParser.ParsingResultBuilder()
            val delegate = RangesListBuilder()
            var iterator: TokensCache.Iterator = tokens.RangesListIterator(rangesToGlue)
            while (iterator.type != null) {
                val local = if (iterator.type == MarkdownTokenTypes.LBRACKET) parse(iterator) else null
                if (local != null) {
                    result.withOtherParsingResult(local)
                    // Steps past the match's end position so the matched tokens are not recorded
                    // as unparsed in delegate.
                    iterator = local.iteratorPosition.advance()
                } else {
                    delegate.put(iterator.index)
                    iterator = iterator.advance()
                }
            }
            // The recorded indices become the ranges passed to the next parser, and matched pieces
            // are already in result.
            return result.withFurtherProcessing(delegate.get())
        }
    }

    /** GFM with the project's inline parsers, or with the library's own ones. */
    private fun flavour(project: Boolean) = object : GFMFlavourDescriptor() {
        override val sequentialParserManager = object : SequentialParserManager() {
            // Backticks run first, so code spans are claimed before brackets or asterisks inside
            // them are seen, and links run before emphasis. Only the link, reference and emphasis
            // slots depend on the flag, so both flavours share the backtick and strikethrough
            // parsers.
            override fun getParserSequence(): List<SequentialParser> = listOf(
                BacktickParser(),
                if (project) linkParser { LinkMatcher.parseLink(it) } else InlineLinkParser(),
                if (project) linkParser { DelimiterPairParser.findPair(it) } else ReferenceLinkParser(),
                EmphasisLikeParser(if (project) EmphasisDelimiterProcessor() else EmphStrongDelimiterParser(), StrikeThroughDelimiterParser()),
            )
        }
    }

    /**
     * Shared by html() and the MarkdownInput checks, while tree() builds a fresh flavour on each
     * call.
     */
    private val project = flavour(true)
    /**
     * project defaults to true, so tree(text) uses the replaced parsers and tree(text, false) uses
     * the library's.
     */
    private fun tree(text: String, project: Boolean = true) = MarkdownParser(flavour(project)).buildMarkdownTreeFromString(text)
    /**
     * Writes each node as TYPE[start,end) followed by its children in parentheses. Two equal dumps
     * mean equal types, offsets and nesting throughout.
     */
    private fun dump(node: ASTNode): String =
        "${node.type.name}[${node.startOffset},${node.endOffset})" + node.children.joinToString("", "(", ")") { dump(it) }
    /**
     * Pre-order search that visits the parent before its children, so results come in document
     * order.
     */
    private fun find(node: ASTNode, type: IElementType): List<ASTNode> =
        (if (node.type == type) listOf(node) else emptyList()) + node.children.flatMap { find(it, type) }
    private fun html(text: String) = HtmlGenerator(text, tree(text), project).generateHtml()

    @Test
    fun md1EmphasisAndStrong() {
        // Offsets include the delimiters, so '*a*' gives one EMPH node from 0 to 3.
        val emph = find(tree("*a*"), MarkdownElementTypes.EMPH)
        assertEquals(listOf(0 to 3), emph.map { it.startOffset to it.endOffset })
        val strong = find(tree("x **a**"), MarkdownElementTypes.STRONG)
        assertEquals(listOf(2 to 7), strong.map { it.startOffset to it.endOffset })
        // An unmatched '*' produces no EMPH node and is rendered as literal text.
        assertEquals(emptyList<ASTNode>(), find(tree("a *b"), MarkdownElementTypes.EMPH))
        assertEquals("<body><p>a *b</p></body>", html("a *b"))
    }

    @Test
    fun md2InlineAndReferenceLinks() {
        val link = find(tree("[a](b)"), MarkdownElementTypes.INLINE_LINK).single()
        val destination = find(link, MarkdownElementTypes.LINK_DESTINATION).single()
        assertEquals("b", "[a](b)".substring(destination.startOffset, destination.endOffset))
        // [a][x] resolves through the definition [x]: /u. [a][y] has no definition and stays
        // literal, and the definition itself renders nothing. Newlines from the generator are
        // removed before comparing.
        assertEquals("<body><p><a href=\"/u\">a</a></p><p>[a][y]</p></body>", html("[a][x]\n\n[a][y]\n\n[x]: /u").replace("\n", ""))
    }

    /** The project's parsers give the same trees as the library's on the same inputs (as written, LinkMatcher allows one level of parentheses in a destination and DelimiterPairParser one line end between text and label). */
    @Test
    fun inlineTreesMatchLibrary() {
        for (text in listOf("*a*", "**a**", "***x***", "*a* **b**", "_a_ __b__", "a*b*c", "**a*", "*a **b** c*", "~~s~~ *e*",
                "[t](http://x.com \"T\")", "[a](<u v> 'T')", "[p](x(y)z)", "[a](b\nc)", "[a]()", "[foo][bar]",
                "[q][]\n\n[q]: /q", "[baz]\n\n[baz]: /z", "[*a*](b)")) {
            // The library tree comes first and the project tree second, with the input text as the
            // failure message.
            assertEquals(dump(tree(text, false)), dump(tree(text)), text)
        }
    }

    @Test
    fun md3SymbolsElementTypesAndInput() {
        val symbols = mapOf('"' to MarkdownTokenTypes.DOUBLE_QUOTE, '\'' to MarkdownTokenTypes.SINGLE_QUOTE, '(' to MarkdownTokenTypes.LPAREN,
            ')' to MarkdownTokenTypes.RPAREN, '[' to MarkdownTokenTypes.LBRACKET, ']' to MarkdownTokenTypes.RBRACKET,
            '<' to MarkdownTokenTypes.LT, '>' to MarkdownTokenTypes.GT, 'a' to MarkdownTokenTypes.BAD_CHARACTER, '*' to MarkdownTokenTypes.BAD_CHARACTER)
        // Punctuation maps to its own token type, while a letter and '*' both come back as
        // BAD_CHARACTER.
        symbols.forEach { (c, type) -> assertEquals(type, SymbolMapper.symbolOf(c), c.toString()) }
        // The parser's strikethrough and table nodes carry this file's constants.
        val gfm = MarkdownParser(GFMFlavourDescriptor()).buildMarkdownTreeFromString("~~s~~\n\n|a|\n|-|\n|b|\n")
        assertTrue(find(gfm, MarkdownElementType.STRIKETHROUGH).size == 1)
        assertTrue(find(gfm, MarkdownElementType.TABLE).size == 1 && find(gfm, MarkdownElementType.ROW).size == 1)
        // Compares by identity, not equality, so the constant must be the library's own object.
        assertTrue(MarkdownElementType.INLINE_MATH === GFMElementTypes.INLINE_MATH)

        val parser = MarkdownParser(project)
        val handler = object : ReferenceLinkHandler {}
        val input = MarkdownInput("# t", project, parser, handler)
        assertEquals("# t", input.content)
        assertEquals(input, MarkdownInput("# t", project, parser, handler))
        assertEquals(input.hashCode(), MarkdownInput("# t", project, parser, handler).hashCode())
        assertTrue(input != MarkdownInput("# u", project, parser, handler))
        // The expected hash starts from 1231 and folds in content, flavour, parser and handler in
        // that order, multiplying by 31 before each one.
        assertEquals(((((1231 * 31 + "# t".hashCode()) * 31 + project.hashCode()) * 31 + parser.hashCode()) * 31 + handler.hashCode()), input.hashCode())
    }

    @Test
    fun md4LooseLists() {
        // In the last case the blank line sits only inside the first item, between its two
        // paragraphs, and isLooseList must not treat the list as loose.
        for ((text, loose) in listOf("- a\n\n- b\n" to true, "- a\n- b\n" to false, "1. a\n2. b\n\n3. c\n" to true, "- a\n\n  b\n- c\n" to false)) {
            val list = MarkdownParser(GFMFlavourDescriptor()).buildMarkdownTreeFromString(text).children.first { it is ListCompositeNode }
            assertEquals(loose, ListStructureChecker.isLooseList(list), text)
            // The library's loose flag must equal the list-level check or-ed with the same check
            // on each child.
            assertEquals((list as ListCompositeNode).loose, ListStructureChecker.isLooseList(list) || list.children.any { ListStructureChecker.isLooseList(it) }, text)
        }
    }

    @Test
    fun md5MatchSequenceAndDelimiterFinder() {
        var calls = 0
        // Finds the next comma at or after from and returns it as (start, length), or null when
        // none is left.
        val commas = DelimiterFinder { input, from ->
            calls++
            val at = (input as CharSequence).indexOf(',', from!!)
            if (at < 0) null else Pair(at, 1)
        }
        assertEquals(Pair(1, 1), commas.find("a,b", 0))
        assertEquals(null, commas.find("ab", 0))
        calls = 0
        val iterator = RegexMatchSequence("ab,c,,d", commas).iterator()
        // Building the iterator runs no search, and the first next() runs exactly one.
        assertEquals(0, calls)
        assertEquals(0..1, iterator.next())
        assertEquals(1, calls)
        val rest = iterator.asSequence().toList()
        // The pieces are the ranges between commas: 'c' at 3..3, the empty piece between the two
        // commas as 5..4, and 'd' at 6..6.
        assertEquals(listOf(3..3, 5..4, 6..6), rest)
        assertEquals(false, iterator.hasNext())
        assertEquals("ab,c,,d".split(",").map { it }, ("ab,c,,d".let { s -> RegexMatchSequence(s, commas).map { s.substring(it as IntRange) }.toList() }))
        // An empty match moves on by one character.
        val empty = DelimiterFinder { input, from -> if (from!! <= (input as CharSequence).length) Pair(from, 0) else null }
        // For "ab" the empty matches fall at 0, 1 and 2. This gives the empty piece before 0, then
        // 'a' and 'b', and finally the empty tail 2..1 once from passes the length.
        assertEquals(listOf(0..-1, 0..0, 1..1, 2..1), RegexMatchSequence("ab", empty).toList())
    }
}
