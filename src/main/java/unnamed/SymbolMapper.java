package unnamed;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownTokenTypes;

public final class SymbolMapper {
	/**
	 * Only these eight bracket and quote characters get their own kind; every other character,
	 * including letters, maps to BAD_CHARACTER.
	 */
	public static final IElementType symbolOf(final char sym) {
		if (sym == '"') {
			return MarkdownTokenTypes.DOUBLE_QUOTE;
		}
		if (sym == '\'') {
			return MarkdownTokenTypes.SINGLE_QUOTE;
		}
		if (sym == '(') {
			return MarkdownTokenTypes.LPAREN;
		}
		if (sym == ')') {
			return MarkdownTokenTypes.RPAREN;
		}
		if (sym == '[') {
			return MarkdownTokenTypes.LBRACKET;
		}
		if (sym == ']') {
			return MarkdownTokenTypes.RBRACKET;
		}
		if (sym == '<') {
			return MarkdownTokenTypes.LT;
		}
		if (sym == '>') {
			return MarkdownTokenTypes.GT;
		}
		return MarkdownTokenTypes.BAD_CHARACTER;
	}
}
