/*
 * Holds the app version, parsed once from "0.20.0" during class initialization.
 */
package unnamed;

public abstract class BuildVersion {
    public static final AppVersion version;
    static {
        version = AppVersion.Companion.parse("0.20.0");
    }
}
