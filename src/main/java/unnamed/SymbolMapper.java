package unnamed;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownTokenTypes;

public final class SymbolMapper {
	/**
	 * Only these eight bracket and quote characters get their own kind; every other character,
	 * including letters, maps to OTHER.
	 */
	public static final IElementType symbolOf(final char sym) {
		// Comparisons use raw char codes.
		if (sym == 34) {
			return MarkdownTokenTypes.DOUBLE_QUOTE;
		}
		if (sym == 39) {
			return MarkdownTokenTypes.SINGLE_QUOTE;
		}
		if (sym == 40) {
			return MarkdownTokenTypes.LPAREN;
		}
		if (sym == 41) {
			return MarkdownTokenTypes.RPAREN;
		}
		if (sym == 91) {
			return MarkdownTokenTypes.LBRACKET;
		}
		if (sym == 93) {
			return MarkdownTokenTypes.RBRACKET;
		}
		if (sym == 60) {
			return MarkdownTokenTypes.LT;
		}
		if (sym == 62) {
			return MarkdownTokenTypes.GT;
		}
		return MarkdownTokenTypes.BAD_CHARACTER;
	}
}
