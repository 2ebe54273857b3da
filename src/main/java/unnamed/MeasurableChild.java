package unnamed;

/**
 * The content a measuring node wraps.
 */
public interface MeasurableChild {
    PlaceableItem measure(long constraints);

    int intrinsicHeight(int width);

    int intrinsicWidth(int height);
}
