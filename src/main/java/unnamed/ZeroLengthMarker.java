/*
 * Singleton subclass of ZeroLengthBase whose getVersion always returns 0.
 */
package unnamed;

public final class ZeroLengthMarker extends ZeroLengthBase {
	
	public static final ZeroLengthMarker INSTANCE = new ZeroLengthMarker();

	@Override
	public int getVersion() {
		return 0;
	}
	
}
