package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A presenter: composed, it gives the state its screen shows.
 */
public interface Presenter {
    Object present(Composer composer, int changed);
}
