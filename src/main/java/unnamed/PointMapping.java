package unnamed;

/**
 * A curve endomorphism, the map applied to a point on the endomorphism path.
 */
public interface PointMapping
{
}
