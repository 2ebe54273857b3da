package unnamed;

/**
 * A text direction code as in TextStyleSpec.Paragraph.
 */
public final class TextDirectionCode {
    public final int textDirection;

    public TextDirectionCode(int textDirection) {
        this.textDirection = textDirection;
    }
}
