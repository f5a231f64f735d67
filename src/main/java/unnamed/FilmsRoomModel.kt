package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows live in the "films" table; roomId is left null on insert so Room assigns it, while id is
 * the separate film identifier kept as a plain column.
 */
@Entity(tableName = "films")
data class FilmsRoomModel(
    @PrimaryKey(autoGenerate = true)
    val roomId: Int? = null,
    val id: String,
    val title: String,
    val hoCode: String? = null,
    val hopk: String? = null,
    val rating: String? = null,
    val ratingDescription: String? = null,
    val websiteUrl: String? = null,
    val runTime: Int? = null,
    val displaySequence: Int? = null,
    val openingDate: Long? = null,
    val advanceBookingDate: Long? = null,
    val genreName: String? = null,
    val customerRatingJson: String? = null,
    val directorsJson: String? = null,
    val actorsJson: String? = null,
    val cinemaIdsJson: String? = null,
    var cinemaIdsKey: String? = null,
    val twitterTag: String? = null,
    val synopsis: String? = null,
    val trailerUrl: String? = null,
    val customerTrailerRatingJson: String? = null,
    val cinemaAttributeLinksJson: String? = null,
    val averageRating: String? = null,
    val landscapePosterUrl: String? = null,
    val landscapeFallbackUrl: String? = null,
    val censorRatingCdnUrlJson: String? = null,
    val regionCode: String? = null
)
