package unnamed;

/**
 * A text direction code as in TextStyleSpec.Paragraph.
 */
public final class TypefaceOptions {
    public final int textDirection;

    public TypefaceOptions(int textDirection) {
        this.textDirection = textDirection;
    }
}
