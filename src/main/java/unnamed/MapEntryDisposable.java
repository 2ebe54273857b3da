package unnamed;

import java.util.Map;

public final class MapEntryDisposable implements Disposable {

	public final Registry owner;

	public final Object key;

	public final ValueHolder value;

	public MapEntryDisposable(Registry owner, Object key, ValueHolder value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public final void dispose() {
		ValueHolder value = this.value;
		// Acts only while the key still maps to this exact holder, so disposing a replaced entry
		// leaves the new one alone.
		if (this.owner.lookup.get(this.key) == value) {
			Map entries = this.owner.entries;
			Object key = this.key;
			Map remainedList = value.getMap();

			// An emptied map removes the key rather than storing an empty value.
			if (remainedList.isEmpty()) {
				entries.remove(key);
			} else {
				entries.put(key, remainedList);
			}
		}
	}
}
