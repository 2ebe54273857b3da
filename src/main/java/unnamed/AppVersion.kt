/*
 * Holds a three-part version, prints it back in dotted form, and parses that form so that
 * parse(v.toString()) gives an equal value.
 */
package unnamed

/** An application version such as 0.20.0. */
data class AppVersion(val major: Int, val minor: Int, val patch: Int) {
    override fun toString() = "$major.$minor.$patch"

    companion object {
        /** Reads "major.minor.patch". */
        fun parse(text: String): AppVersion {
            // Parts after the third are ignored; fewer than three parts fail on destructuring, and
            // a non-numeric part fails in toInt, so "0.20" throws.
            val (major, minor, patch) = text.split('.').map(String::toInt)
            return AppVersion(major, minor, patch)
        }
    }
}
