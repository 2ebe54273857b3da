package unnamed;

import java.awt.datatransfer.DataFlavor;

public final class DataFlavors {
    /**
     * The flavor a FlavorPayload is transferred in.
     */
    public static final DataFlavor flavor = new DataFlavor(FlavorPayload.class, "FlavorPayload");

    private DataFlavors() {
    }
}
