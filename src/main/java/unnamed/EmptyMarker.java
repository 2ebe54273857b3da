/*
 * Marker object whose only behaviour is printing as the text Empty.
 */
package unnamed;

public final class EmptyMarker {

	@Override
	public final String toString() {
		return "Empty";
	}
}
