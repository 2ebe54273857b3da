package unnamed;

/**
 * The text a RequestMatcher prints as its description.
 */
public interface MatcherLabel {
    String text();
}
