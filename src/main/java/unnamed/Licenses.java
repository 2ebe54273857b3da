package unnamed;

import java.util.List;

@r8d
public final class Licenses {
    public static final gw7 Companion = new gw7();
    /**
     * Each slot lines up with a field by position, and libraries is slot 0.
     */
    public static final da7[] serializers;

    public final List libraries;

    static {
        da7 librariesSerializer = xd7.a(2, () -> new kC9(rv7.a));
        serializers = new da7[]{librariesSerializer};
    }

    /**
     * Bit 0 of seen marks libraries as present. Without it, rea.a gets the mask, the required bit
     * and the descriptor.
     */
    public Licenses(int seen, List libraries) {
        if (1 == (seen & 1)) {
            this.libraries = libraries;
        } else {
            rea.a(seen, 1, fw7.a.getDescriptor());
            throw null;
        }
    }

    @Override
    public final String toString() {
        return "Licenses(libraries=" + this.libraries + ')';
    }

    @Override
    public final int hashCode() {
        return this.libraries.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Licenses licenses)) return false;
        if (!v26.a(this.libraries, licenses.libraries)) return false;
        return true;
    }
}
