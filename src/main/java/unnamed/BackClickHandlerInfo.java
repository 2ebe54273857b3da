/*
 * Carries one long, compositeKey, as navigation event info. equals, hashCode and toString all use
 * only that key, so two instances with the same key compare equal and hash alike.
 */
package unnamed;

import androidx.navigationevent.NavigationEventInfo;

public final class BackClickHandlerInfo extends NavigationEventInfo {
    public final long compositeKey;
    public BackClickHandlerInfo(long compositeKey) {
        super();
        this.compositeKey = compositeKey;
    }

    @Override
    public final String toString() {
        return "BackClickHandlerInfo(compositeKey=" + this.compositeKey + ")";
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits of the key together with XOR.
        return Long.hashCode(this.compositeKey);
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof BackClickHandlerInfo)) {
                return false;
            }

            if(this.compositeKey != ((BackClickHandlerInfo)other).compositeKey) {
                return false;
            }
        }
        return true;
    }
}
