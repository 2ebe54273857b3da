/*
 * Immutable holder that pairs an Owner with a Context, both fixed at construction.
 */
package unnamed;

public final class DependencyPair {

	public final Owner owner;

	public final Context context;

	public DependencyPair(Owner owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
}
