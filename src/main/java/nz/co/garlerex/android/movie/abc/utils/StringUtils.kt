/*
 * Null-tolerant string helpers. join("-", "a", null, " ", "b") gives "a-b".
 */
package nz.co.garlerex.android.movie.abc.utils

/**
 * String helpers of the app.
 */
object StringUtils {

    /**
     * Joins the parts that are not null or blank with the separator.
     */
    @JvmStatic
    fun join(separator: String, vararg parts: String?): String =
            parts.filter { !it.isNullOrBlank() }.joinToString(separator)

    /**
     * Joins the parts that are not null or blank with a space, as a first and last name.
     */
    @JvmStatic
    fun joinNullableStrings(vararg parts: String?): String = join(" ", *parts)

    /**
     * The text inside the first pair of curly brackets, or null when there is none:
     * "Pick up at {the counter}" gives "the counter".
     */
    @JvmStatic
    fun findStringInCurlyBrackets(value: String?): String? {
        if (value == null) {
            return null
        }
        val start = value.indexOf('{')
        // The closing bracket is searched for only after the opening one, so "}a{b}" gives "b" and
        // "{}" gives an empty string. With no opening bracket, start is -1 and the start check
        // returns null.
        val end = value.indexOf('}', start + 1)
        return if (start >= 0 && end > start) value.substring(start + 1, end) else null
    }
}
