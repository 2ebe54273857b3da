package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The licence a third-party library is published under. */
@Serializable
@SerialName("ew7")
enum class LicenseType {
    Apache2,
    Mit,
    Bsd,
}
