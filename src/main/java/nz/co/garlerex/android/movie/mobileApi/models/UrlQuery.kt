/*
 * Shared by the request classes to build their query strings, where only values are encoded and
 * names are used as given.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import java.net.URLEncoder

/**
 * Joins the parameters that have a value into "?a=1&b=2", each value URL-encoded; an array gives
 * one parameter per element. Empty when no parameter has a value.
 */
internal fun toUrlQuery(vararg parameters: Pair<String, Any?>): String {
    // Nulls are dropped both as whole values and inside arrays, so "a" to arrayOf("x", null) gives
    // a=x. Any other value goes through toString.
    val pairs = parameters.flatMap { (name, value) ->
        when (value) {
            null -> emptyList()
            is Array<*> -> value.filterNotNull().map { name to it }
            else -> listOf(name to value)
        }
    }
    // Without this check, joinToString would still add its prefix and return "?".
    if (pairs.isEmpty()) {
        return ""
    }
    return pairs.joinToString(separator = "&", prefix = "?") { (name, value) ->
        name + "=" + URLEncoder.encode(value.toString(), "UTF-8")
    }
}
