package unnamed;

public abstract class BuildVersion {
    public static final AppVersion version;
    static {
        AppVersion.Companion companion = AppVersion.Companion;
        // Parsed once, when the class is initialized.
        version = companion.parse("0.20.0");
    }
}
