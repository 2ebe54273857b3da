/*
 * Declares three fixed KEM parameter sets, each pairing a label with one integer size. The static
 * instances are built once at class load, and the public constructor allows other pairs.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.KEMParameters;

public final class BikeParameterSet
        implements KEMParameters {
    public static final BikeParameterSet bike128;
    public static final BikeParameterSet bike192;
    public static final BikeParameterSet bike256;

    public final String name;
    public final int size;

    static {
        bike128 = new BikeParameterSet("bike128", 12323);
        bike192 = new BikeParameterSet("bike192", 24659);
        bike256 = new BikeParameterSet("bike256", 40973);
    }

    public BikeParameterSet(String name, int size) {
        super();
        this.name = name;
        this.size = size;
    }
}
