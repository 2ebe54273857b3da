/*
 * Declares ASN.1 object identifiers under the arc 1.3.6.1.4.1.11591: Tiger_192, Serpent, twelve
 * Serpent variants, and a flag set by createOtherOids. The helper methods construct further
 * identifiers under the same arc before returning. Each ASN1ObjectIdentifier constructor parses
 * its dotted string, so a malformed one makes interface initialization fail.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface GnuOids {
    /**
     * Static fields initialize in declaration order, so createTiger192 and createSerpent run
     * before the numbered constants, and createOtherOids runs last.
     */
    public static final ASN1ObjectIdentifier Tiger_192 = createTiger192();
    public static final ASN1ObjectIdentifier Serpent = createSerpent();
    /**
     * The numbered constants are children of the arc 1.3.6.1.4.1.11591.13.2, the same string
     * Serpent is built from.
     */
    public static final ASN1ObjectIdentifier Serpent_128_ECB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
    public static final ASN1ObjectIdentifier Serpent_128_CBC = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    public static final ASN1ObjectIdentifier Serpent_128_OFB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    public static final ASN1ObjectIdentifier Serpent_128_CFB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
    /**
     * Names containing 128 use final arcs 1 to 4, 192 uses 21 to 24 and 256 uses 41 to 44, with
     * ECB, CBC, OFB and CFB in that order within each group.
     */
    public static final ASN1ObjectIdentifier Serpent_192_ECB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    public static final ASN1ObjectIdentifier Serpent_192_CBC = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    public static final ASN1ObjectIdentifier Serpent_192_OFB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    public static final ASN1ObjectIdentifier Serpent_192_CFB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
    public static final ASN1ObjectIdentifier Serpent_256_ECB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
    public static final ASN1ObjectIdentifier Serpent_256_CBC = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    public static final ASN1ObjectIdentifier Serpent_256_OFB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    public static final ASN1ObjectIdentifier Serpent_256_CFB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
    public static final boolean otherOidsCreated = createOtherOids();

    /**
     * Returns 1.3.6.1.4.1.11591.12.2 after building six other identifiers under the same arc.
     */
    static ASN1ObjectIdentifier createTiger192() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    }

    /**
     * Returns 1.3.6.1.4.1.11591.13.2, the arc of the numbered constants, after first building its
     * parent.
     */
    static ASN1ObjectIdentifier createSerpent() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    }

    /**
     * branch("1") appends one arc, giving 1.3.6.1.4.1.11591.15.1. The method always returns true,
     * so otherOidsCreated is true once initialization finishes.
     */
    static boolean createOtherOids() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.15").branch("1");
        return true;
    }
}
