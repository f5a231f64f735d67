package nz.co.garlerex.android.movie.abc.utils

/**
 * A promise was rejected with something that is not a Throwable; reason is what it was rejected
 * with.
 */
class PromiseFailException(val reason: Any?) : Exception(reason?.toString())
