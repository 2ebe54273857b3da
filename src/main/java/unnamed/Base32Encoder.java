/*
 * Encodes a byte array as Crockford Base32 text using the codec's config. It first predicts the
 * output length, counting data characters, an optional check symbol and hyphens, so it can size a
 * StringBuilder and reject results above Integer.MAX_VALUE. Each byte then goes through a
 * CrockfordEncoderFeed whose output sink appends to that builder. After the feed is finalized and
 * any check symbol is written, the builder's contents are overwritten with spaces before the
 * String is returned.
 */
package unnamed;

import io.matthewnelson.encoding.base32.Base32;
import io.matthewnelson.encoding.core.Encoder;
import io.matthewnelson.encoding.core.EncodingException;
import io.matthewnelson.encoding.core.EncodingSizeException;

public abstract class Base32Encoder {
	public static final void appendChar(StringBuilder builder, char ch) {
		builder.append(ch);
	}

	public static String encode(byte[] bytes, Base32.Crockford codec) {
		int length = bytes.length;
		Base32.Crockford.Config settings = codec.getConfig();
		long inputSize;
		if ((inputSize = length) >= 0L) {
			long outputSize;
			if (inputSize == 0L) {
				outputSize = 0L;
			} else {
				// Worked example: 7 bytes gives (7 + 4) / 5 * 8 = 16, and remainder 2 subtracts 4,
				// leaving 12 characters. That equals ceil(56 bits / 5) with no padding.
				long blockSize = (inputSize + 4L) / 5L * 8L;
				long remainder;
				if ((remainder = inputSize - (inputSize - inputSize % 5L)) != 0L) {
					if (remainder == 1L) {
						blockSize -= 6L;
					} else if (remainder == 2L) {
						blockSize -= 4L;
					} else if (remainder == 3L) {
						blockSize -= 3L;
					} else if (remainder == 4L) {
						blockSize -= 1L;
					}
				}
				// room for the check symbol
				if (settings.checkSymbol != null) {
					blockSize += 1L;
				}
				byte interval;
				float hyphens;
				// Hyphens separate groups of interval characters. With 12 characters and interval
				// 4, 12 / 4 - 1 = 2 hyphens. With 13 characters the value is 2.25, and the
				// fractional part adds a third hyphen for the groups 4, 4, 4, 1.
				if ((interval = settings.hyphenInterval) > 0 && (hyphens = (float) blockSize / interval - 1.0F) > 0.0F) {
					outputSize = blockSize + (long) hyphens;
					if (hyphens % 1.0F > 0.0F) {
						outputSize += 1L;
					}
				} else {
					outputSize = blockSize;
				}
				if (outputSize < 0L) {
					throw new EncodingSizeException(new StringBuilder("Calculated output of Size[").append(outputSize)
							.append("] was negative").toString());
				}
			}
			if (outputSize <= Integer.MAX_VALUE) {
				StringBuilder builder = new StringBuilder((int) outputSize);
				Encoder.OutFeed sink = ch -> appendChar(builder, ch);
				if (bytes.length != 0) {
					CrockfordEncoderFeed feed = new CrockfordEncoderFeed(codec, sink);
					try {
						for (byte value : bytes) {
							feed.consume(value);
						}
					} catch (Throwable e) {
						feed.closed = true;
						throw e;
					}
					boolean closed;
					if (!(closed = feed.closed)) {
						if (closed) {
							throw new EncodingException(feed + " is closed");
						}
						// The feed is marked closed before finalize() flushes any buffered partial
						// group through the sink. The check symbol, upper-cased and preceded by a
						// hyphen when one is pending, can only come after that.
						feed.closed = true;
						feed.encoder.finalize();
						Base32.Crockford.Config feedSettings = feed.settings;
						if (feed.closed) {
							Character checkSymbol;
							if ((checkSymbol = feedSettings.checkSymbol) != null) {
								Encoder.OutFeed out = feed.out;
								char symbol = checkSymbol;
								if (feed.hyphenPending) {
									out.output('-');
								}
								out.output(Character.toUpperCase(symbol));
							}
							feed.count = 0;
							feed.hyphenPending = false;
						}
					} else {
						feed.closed = true;
					}
				}
				int builtLength = builder.length();
				String result = builder.toString();
				// overwrite the buffer so the encoded text does not linger
				builder.setLength(0);
				for (int i = 0; i < builtLength; i++) {
					builder.append(' ');
				}
				return result;
			}
			throw new EncodingSizeException(new StringBuilder("Size[").append(outputSize)
					.append("] of input would exceed the maximum output Size[").append(Integer.MAX_VALUE)
					.append("] for this operation.").toString());
		}
		throw new EncodingSizeException("unEncodedSize cannot be negative");
	}
}
