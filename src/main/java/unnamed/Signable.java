/*
 * A declaration that is also annotated and a member, and that exposes a signature string.
 */
package unnamed;

public interface Signable extends Declaration, Annotated, Member {
	String getSignature();
}
