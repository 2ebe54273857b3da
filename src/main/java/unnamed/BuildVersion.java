package unnamed;

public abstract class BuildVersion {
    public static final SemanticVersion version;
    static {
        SemanticVersionCompanion companion = SemanticVersion.Companion;
        // Parsed once, when the class is initialized.
        version = companion.parse("0.20.0");
    }
}
