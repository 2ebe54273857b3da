package unnamed;

/**
 * Crockford Base32 with the given settings; Base32Encoder.encode encodes with it.
 */
public final class CrockfordCodec {
	public final CrockfordSettings settings;

	public CrockfordCodec(CrockfordSettings settings) {
		this.settings = settings;
	}
}
