package unnamed;

import java.io.IOException;

public final class SourceWrapper implements PrimitiveConvertible, LoadedObjectProvider {
	public final OctetStream source;

	public SourceWrapper(final OctetStream source) {
		this.source = source;
	}

	@Override
	public final PrimitiveObject getLoadedObject() {
		final OctetStream localStorage = this.source;
		return new LoadedOctets(localStorage.readAll());
	}

	@Override
	public final PrimitiveObject toPrimitive() {
		try {
			if (false) {
				throw (IOException) null;
			}
			final OctetStream localStorage = this.source;
			return new LoadedOctets(localStorage.readAll());
		} catch(final IOException x) {
			// Only the message is kept, and the original IOException is not attached as the cause.
			throw new IllegalStateException(x.getMessage());
		}
	}
}
