package nz.co.garlerex.android.movie.abc.feature.ratings

/**
 * Represents whether the call to submit a rating for a film or experience was successful.
 */
enum class RatingSubmitResult {
    /**
     * Each rating submit call emits one of these values.
     */
    SUCCESS, FAILED
}
