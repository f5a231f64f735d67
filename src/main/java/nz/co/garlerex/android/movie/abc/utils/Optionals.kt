/*
 * Converts between nullable values and Optional. get maps None back to null, so Some(null) and
 * None read the same.
 */
@file:JvmName("OptionalKt")

package nz.co.garlerex.android.movie.abc.utils

fun <T> Optional<T>.get(): T? {
    return when (this) {
        is Optional.None -> null
        is Optional.Some -> value
    }
}

fun <T> asOptional(value: T?): Optional<T> {
    return if (value == null) Optional.None else Optional.Some(value)
}

fun <T> none(): Optional<T> = Optional.None

@JvmName("toOptional")
fun <T> T?.asOptional(): Optional<T> = asOptional(this)
