/*
 * Compose disposal callback that saves a child SaveableStateRegistry into its owner's entries map
 * when the effect is disposed.
 */
package unnamed;

import java.util.Map;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

public final class MapEntryDisposable implements DisposableEffectResult {

	public final Registry owner;

	public final Object key;

	public final SaveableStateRegistry value;

	public MapEntryDisposable(Registry owner, Object key, SaveableStateRegistry value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public final void dispose() {
		SaveableStateRegistry value = this.value;
		// Acts only if the owner's lookup still maps the key to this exact registry instance. A
		// newer registry registered under the same key is therefore never overwritten by this
		// stale one.
		if (this.owner.lookup.get(this.key) == value) {
			Map entries = this.owner.entries;
			Object key = this.key;
			Map saved = value.performSave();

			// An empty save removes the key instead of storing an empty map, so the entries map
			// keeps no empty states.
			if (saved.isEmpty()) {
				entries.remove(key);
			} else {
				entries.put(key, saved);
			}
		}
	}
}
