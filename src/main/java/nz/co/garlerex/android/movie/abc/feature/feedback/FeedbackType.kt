/*
 * Distinguishes general feedback from feedback about one particular cinema.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback

enum class FeedbackType {
    GENERAL, CINEMA
}
