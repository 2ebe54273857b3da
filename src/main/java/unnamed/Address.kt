package unnamed

/** A network address of a device, as text. */
data class Address(val value: String)

/** The group an address belongs to. */
data class Group(@JvmField val value: String)
