package unnamed

import kotlinx.serialization.Serializable

/** The status a failed DeviceIoControl call on the mic driver returned. */
@Serializable
data class ControlStatus(@JvmField val code: String)

/** The error opening the mic driver's device gave. */
@Serializable
data class DriverErrorCode(@JvmField val code: String)

/** The id a [TypedIdentifier] carries. */
@Serializable
data class Identifier(val value: String)
