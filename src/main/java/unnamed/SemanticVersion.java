package unnamed;

import java.util.Arrays;

/**
 * Version made of integer components.
 */
public final class SemanticVersion extends oa0 {

    /**
     * Version 1.0.7.
     */
    public static final SemanticVersion VERSION = new SemanticVersion(1, 0, 7);

    static {
        new SemanticVersion();
    }

    public SemanticVersion(int... iArr) {
        // Copying means later writes to the caller's array leave this version unchanged.
        super(Arrays.copyOf(iArr, iArr.length));
    }
}
