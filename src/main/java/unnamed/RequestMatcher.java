/*
 * Abstract matcher holding a label; subclasses decide matches from input, context and session, and
 * toString shows the label's text.
 */
package unnamed;

public abstract class RequestMatcher {
   public final MatcherLabel description;

   public RequestMatcher(MatcherLabel description) {
      this.description = description;
   }

   public abstract boolean matches(MatchInput input, MatchContext context, MatchSession session);

   @Override
   public final String toString() {
      return this.description.text();
   }
}
