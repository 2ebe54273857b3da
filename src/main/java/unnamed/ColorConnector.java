package unnamed;

/**
 * Converts colours from a source colour space to a destination one. transformSource is the space
 * the conversion starts from; transform is its precomputed matrix, or null when a subclass keeps
 * its own.
 */
public abstract class ColorConnector {
    public final RgbSpace source;
    public final RgbSpace destination;
    public final RgbSpace transformSource;
    public final float[] transform;

    protected ColorConnector(RgbSpace source, RgbSpace destination, RgbSpace transformSource, float[] transform) {
        this.source = source;
        this.destination = destination;
        this.transformSource = transformSource;
        this.transform = transform;
    }

    /**
     * A packed Compose colour in the source space, converted to the destination space.
     */
    public abstract long transform(long color);
}
