package unnamed;

public final class SymbolMapper {
	/**
	 * Only these eight bracket and quote characters get their own kind; every other character,
	 * including letters, maps to OTHER.
	 */
	public static final SymbolKind symbolOf(final char sym) {
		int[] indices = SymbolTables.indices;
		// Comparisons use raw char codes.
		if (sym == 34) {
			return Symbol.DOUBLE_QUOTE;
		}
		if (sym == 39) {
			return Symbol.SINGLE_QUOTE;
		}
		if (sym == 40) {
			return Symbol.OPEN_PAREN;
		}
		if (sym == 41) {
			return Symbol.CLOSE_PAREN;
		}
		if (sym == 91) {
			return Symbol.OPEN_BRACKET;
		}
		if (sym == 93) {
			return Symbol.CLOSE_BRACKET;
		}
		if (sym == 60) {
			return Symbol.OPEN_ANGLE;
		}
		if (sym == 62) {
			return Symbol.CLOSE_ANGLE;
		}
		return Symbol.OTHER;
	}
}
