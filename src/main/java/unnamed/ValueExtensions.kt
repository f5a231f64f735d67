package unnamed

/**
 * True when this text is neither null nor empty.
 */
fun String?.hasValue(): Boolean = !isNullOrEmpty()

/**
 * True when this value equals one of [values].
 */
fun <T> T.isOneOf(vararg values: T): Boolean = this in values
