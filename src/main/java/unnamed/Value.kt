package unnamed

/** A value carried in a list of values. */
data class Value<T>(val value: T)
