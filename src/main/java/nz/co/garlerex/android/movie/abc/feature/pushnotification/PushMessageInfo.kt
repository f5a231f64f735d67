/*
 * Decodes a launch Intent into a typed destination for a screen opened from a push. The extension
 * accepts the intent only if its action is non-empty, its isPushNotification extra is true and it
 * carries a TrackingSource parcelable. It then matches the action against six known actions, each
 * of which needs its id or URL extra except the movie list. Any failed check yields null, and each
 * PushMessageInfo subclass holds the matched value together with the tracking source.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification

import android.content.Intent

import com.google.common.base.Strings

/**
 * Sealed, so a when over the result can cover every subclass without an else branch.
 */
sealed class PushMessageInfo {

    class MovieDetail(val filmId: String,
                      val trackingSource: TrackingSource) : PushMessageInfo()

    class MovieList(val trackingSource: TrackingSource) : PushMessageInfo()

    class BookingDetail(val bookingId: String,
                        val trackingSource: TrackingSource) : PushMessageInfo()

    class RecognitionDetails(val recognitionId: String,
                             val trackingSource: TrackingSource) : PushMessageInfo()

    class UrlContent(val destinationUrl: String,
                     val trackingSource: TrackingSource) : PushMessageInfo()

    class LoyaltyMessageDetail(val loyaltyMessageId: String,
                               val trackingSource: TrackingSource) : PushMessageInfo()
}

fun Intent.mapPushMessageInfo(): PushMessageInfo? {
    if (Strings.isNullOrEmpty(action)) return null
    if (!getBooleanExtra("isPushNotification", false)) return null
    // A missing tracking source rejects the intent even when the action and its extra are valid.
    val trackingSource: TrackingSource = getParcelableExtra("EXTRA_TRACKING_SOURCE") ?: return null

    return when {
        // The extra is checked in the condition, so a known action with a missing extra falls
        // through to else; the elvis turns the nullable getStringExtra result into a non-null
        // value.
        action == "nz.co.garlerex.android.movie.abc.ACTION_SHOW_BOOKING" && getStringExtra("EXTRA_BOOKING_ID") != null -> {
            val bookingId = getStringExtra("EXTRA_BOOKING_ID") ?: return null
            PushMessageInfo.BookingDetail(bookingId, trackingSource)
        }
        // The movie list is the only destination that needs no extra.
        action == "nz.co.garlerex.android.movie.abc.ACTION_SHOW_MOVIES" -> PushMessageInfo.MovieList(trackingSource)
        action == "nz.co.garlerex.android.movie.abc.ACTION_SHOW_MOVIE_INFO" && getStringExtra("EXTRA_FILM_ID") != null -> {
            val filmId = getStringExtra("EXTRA_FILM_ID") ?: return null
            PushMessageInfo.MovieDetail(filmId, trackingSource)
        }
        action == "nz.co.garlerex.android.movie.abc.ACTION_SHOW_RECOGNITION_INFO" && getStringExtra("EXTRA_RECOGNITION_ID") != null -> {
            val recognitionId = getStringExtra("EXTRA_RECOGNITION_ID") ?: return null
            PushMessageInfo.RecognitionDetails(recognitionId, trackingSource)
        }
        action == "nz.co.garlerex.android.movie.abc.ACTION_SHOW_URL_CONTENT" && getStringExtra("EXTRA_URL") != null -> {
            val url = getStringExtra("EXTRA_URL") ?: return null
            PushMessageInfo.UrlContent(url, trackingSource)
        }
        action == "nz.co.garlerex.android.movie.abc.ACTION_SHOW_MESSAGE_INFO" && getStringExtra("EXTRA_LOYALTY_MESSAGE_ID") != null -> {
            val loyaltyMessageId = getStringExtra("EXTRA_LOYALTY_MESSAGE_ID") ?: return null
            PushMessageInfo.LoyaltyMessageDetail(loyaltyMessageId, trackingSource)
        }
        else -> null
    }

}
