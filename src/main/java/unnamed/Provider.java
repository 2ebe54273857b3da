/*
 * Interface for anything that can supply a Compose ProvidedValue on demand.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;

public interface Provider {

	ProvidedValue provide();
}
