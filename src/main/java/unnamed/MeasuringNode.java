package unnamed;

/**
 * A node that measures the child it wraps and lays itself out.
 */
public interface MeasuringNode {
    LayoutResult measure(MeasureContext context, MeasurableChild measurable, long constraints);
}
