package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface GnuOids {
    /**
     * Static fields initialize in declaration order, so createRootOid and createBranchOid run
     * before the numbered constants, and createOtherOids runs last.
     */
    public static final ASN1ObjectIdentifier rootOid = createRootOid();
    public static final ASN1ObjectIdentifier branchOid = createBranchOid();
    /**
     * The numbered constants are children of the arc 1.3.6.1.4.1.11591.13.2, the same string
     * branchOid is built from.
     */
    public static final ASN1ObjectIdentifier oidTypeOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
    public static final ASN1ObjectIdentifier oidTypeTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    public static final ASN1ObjectIdentifier oidTypeThree = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    public static final ASN1ObjectIdentifier oidTypeFour = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
    public static final ASN1ObjectIdentifier oidType21 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    public static final ASN1ObjectIdentifier oidType22 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    public static final ASN1ObjectIdentifier oidType23 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    public static final ASN1ObjectIdentifier oidType24 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
    public static final ASN1ObjectIdentifier oidType41 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
    public static final ASN1ObjectIdentifier oidType42 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    public static final ASN1ObjectIdentifier oidType43 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    public static final ASN1ObjectIdentifier oidType44 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
    /**
     * This field exists so that createOtherOids runs during interface initialization. Its value is
     * always true.
     */
    public static final boolean otherOidsCreated = createOtherOids();

    /**
     * Builds several identifiers but keeps only the last one.
     */
    static ASN1ObjectIdentifier createRootOid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    }

    static ASN1ObjectIdentifier createBranchOid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    }

    static boolean createOtherOids() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.15").branch("1");
        return true;
    }
}
