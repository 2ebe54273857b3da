/*
 * Integer-component binary version for Kotlin metadata, with one shared constant.
 */
package unnamed;

import java.util.Arrays;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

/**
 * Version made of integer components.
 */
public final class SemanticVersion extends BinaryVersion {

    /**
     * Version 1.0.7.
     */
    public static final SemanticVersion VERSION = new SemanticVersion(1, 0, 7);

    static {
        new SemanticVersion();
    }

    public SemanticVersion(int... numbers) {
        // Copies the array so later edits to the caller's array leave this version unchanged.
        super(Arrays.copyOf(numbers, numbers.length));
    }
}
