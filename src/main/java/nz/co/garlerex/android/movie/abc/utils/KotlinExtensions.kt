/*
 * Null-handling helpers: defaults for nullable numbers and booleans, a two-value safeLet, a
 * null-only callback, no-op and exhaustive-when markers, and an in-place map merge.
 */
package nz.co.garlerex.android.movie.abc.utils

import java.math.BigDecimal

fun doNothing() {}

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

/**
 * Calls block only when value is null, so block always receives null, and then returns value
 * unchanged.
 */
fun <T> guard(value: T?, block: (T?) -> Unit): T? {
    value ?: block(value)
    return value
}

// Turns a when statement into an expression so that the compiler checks it is exhaustive
@JvmName("toExhaustive")
fun <T> T.getExhaustive(): T = this

// The same as a property: `when (x) { ... }.exhaustive`
val <T> T.exhaustive: T
    get() = this

fun Double?.orZero() = this ?: 0.0

fun Long?.orZero() = this ?: 0L

fun Int?.orZero() = this ?: 0

fun Int?.orMax() = this ?: Int.MAX_VALUE

fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun String?.fillEmpty(block: () -> String): String {
    return if (isNullOrEmpty()) block() else this
}

/**
 * Keys found only in other are copied in. For a key in both maps, the old value stays unless merge
 * is given, e.g. {a=1} merged with {a=2,b=3} using a sum gives {a=3,b=3}.
 */
fun <K, V> MutableMap<K, V>.mergeWith(other: Map<K, V>, merge: ((ov: V, nv: V) -> V)? = null) {
    for ((k, v) in other) {
        if (containsKey(k)) {
            if (merge != null) {
                @Suppress("UNCHECKED_CAST")
                this[k] = merge(this[k] as V, v)
            }
        } else {
            this[k] = v
        }
    }
}

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO
