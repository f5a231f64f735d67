/*
 * `rawValue` is the exact text written into analytics properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

/**
 * How true and false are written in analytics properties.
 */
enum class AnalyticsBoolString(val rawValue: String) {
    True("Yes"),
    False("No")
}
