package unnamed;

/**
 * Crockford Base32 output settings: an optional check symbol appended at the end, and a hyphen
 * after every hyphenInterval characters (0 for none).
 */
public final class CrockfordSettings {
	public final Character checkSymbol;

	public final byte hyphenInterval;

	public CrockfordSettings(Character checkSymbol, byte hyphenInterval) {
		this.checkSymbol = checkSymbol;
		this.hyphenInterval = hyphenInterval;
	}
}
