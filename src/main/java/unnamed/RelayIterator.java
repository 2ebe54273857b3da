/*
 * Iterates over the non-null entries of a SlotArray by filling IteratorBase's nextValue and state
 * fields from computeNext.
 */
package unnamed;

public final class RelayIterator extends IteratorBase {

	/**
	 * Starts one before the first slot, because computeNext increments before reading.
	 */
	public int index = -1;

	public final SlotArray source;

	public RelayIterator(SlotArray source) {


		this.source = source;
	}

	@Override
	public final void computeNext() {
		int next;
		Object[] slots;

		// Skip empty slots.
		do {
			next = this.index + 1;
			this.index = next;
		} while (next < (slots = this.source.slots).length && slots[next] == null);

		// Once the index passes the last slot, no value is set and state becomes 2. Otherwise the
		// found slot value is stored and state becomes 1.
		if (next >= slots.length) {
			this.state = 2;
			return;
		}
		this.nextValue = slots[next];
		this.state = 1;
	}
}
