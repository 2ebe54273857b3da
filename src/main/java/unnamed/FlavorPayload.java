package unnamed;

import java.io.Serializable;

/**
 * The data a drag or the clipboard carries in DataFlavors.flavor.
 */
public final class FlavorPayload implements Serializable {
    public final Object value;

    public FlavorPayload(Object value) {
        this.value = value;
    }
}
