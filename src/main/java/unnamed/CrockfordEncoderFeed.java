package unnamed;

import io.matthewnelson.encoding.base32.Base32;
import io.matthewnelson.encoding.core.Encoder;
import io.matthewnelson.encoding.core.EncodingException;

/**
 * Encodes the bytes it consumes to Crockford Base32 characters written to out: every 5 bytes give
 * 8 characters, and encoder.finalize() writes what remains of a last, shorter group. A hyphen is
 * written before the next character once count reaches the settings' interval.
 */
public final class CrockfordEncoderFeed {
	private static final char[] ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();

	public final Base32.Crockford.Config settings;

	public final Encoder.OutFeed out;

	public final GroupEncoder encoder = new GroupEncoder();

	public boolean closed;

	public int count;

	public boolean hyphenPending;

	public CrockfordEncoderFeed(Base32.Crockford codec, Encoder.OutFeed out) {
		this.settings = codec.getConfig();
		this.out = out;
	}

	public final void consume(byte value) {
		if (this.closed) {
			throw new EncodingException(this + " is closed");
		}
		this.encoder.update(value);
	}

	final void output(char ch) {
		if (this.hyphenPending) {
			this.out.output('-');
			this.hyphenPending = false;
		}
		this.out.output(ch);
		byte interval = this.settings.hyphenInterval;
		if (interval > 0 && ++this.count == interval) {
			this.count = 0;
			this.hyphenPending = true;
		}
	}

	public final class GroupEncoder {
		private long bits;

		private int size;

		final void update(byte value) {
			this.bits = (this.bits << 8) | (value & 0xff);
			if (++this.size == 5) {
				flush();
			}
		}

		/**
		 * Writes the buffered bytes, padded with zero bits to a whole number of characters.
		 */
		public final void finalize() {
			flush();
		}

		private void flush() {
			int bitCount = this.size * 8;
			int characters = (bitCount + 4) / 5;
			long padded = this.bits << (characters * 5 - bitCount);
			for (int i = characters - 1; i >= 0; i--) {
				output(ALPHABET[(int) (padded >>> (i * 5)) & 31]);
			}
			this.bits = 0L;
			this.size = 0;
		}
	}
}
