package unnamed;

public interface GnuOids {
    /**
     * Static fields initialize in declaration order, so createRootOid and createBranchOid run
     * before the numbered constants, and createOtherOids runs last.
     */
    public static final ObjectIdentifier rootOid = createRootOid();
    public static final ObjectIdentifier branchOid = createBranchOid();
    /**
     * The numbered constants are children of the arc 1.3.6.1.4.1.11591.13.2, the same string
     * branchOid is built from.
     */
    public static final ObjectIdentifier oidTypeOne = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
    public static final ObjectIdentifier oidTypeTwo = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    public static final ObjectIdentifier oidTypeThree = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    public static final ObjectIdentifier oidTypeFour = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
    public static final ObjectIdentifier oidType21 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    public static final ObjectIdentifier oidType22 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    public static final ObjectIdentifier oidType23 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    public static final ObjectIdentifier oidType24 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
    public static final ObjectIdentifier oidType41 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
    public static final ObjectIdentifier oidType42 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    public static final ObjectIdentifier oidType43 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    public static final ObjectIdentifier oidType44 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
    /**
     * This field exists so that createOtherOids runs during interface initialization. Its value is
     * always true.
     */
    public static final boolean otherOidsCreated = createOtherOids();

    /**
     * Builds several identifiers but keeps only the last one.
     */
    static ObjectIdentifier createRootOid() {
        new ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ObjectIdentifier("1.3.6.1.4.1.11591.12");
        return new ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    }

    static ObjectIdentifier createBranchOid() {
        new ObjectIdentifier("1.3.6.1.4.1.11591.13");
        return new ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    }

    static boolean createOtherOids() {
        new ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.15").branch("1");
        return true;
    }
}
