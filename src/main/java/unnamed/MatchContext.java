package unnamed;

/**
 * Parameter type of RequestMatcher.matches; the matcher only passes it on to its subclasses.
 */
public interface MatchContext {
}
