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
    @JvmField val roomId: Int? = null,
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val hoCode: String? = null,
    @JvmField val hopk: String? = null,
    @JvmField val rating: String? = null,
    @JvmField val ratingDescription: String? = null,
    @JvmField val websiteUrl: String? = null,
    @JvmField val runTime: Int? = null,
    @JvmField val displaySequence: Int? = null,
    @JvmField val openingDate: Long? = null,
    @JvmField val advanceBookingDate: Long? = null,
    @JvmField val genreName: String? = null,
    @JvmField val customerRatingJson: String? = null,
    @JvmField val directorsJson: String? = null,
    @JvmField val actorsJson: String? = null,
    @JvmField val cinemaIdsJson: String? = null,
    @JvmField var cinemaIdsKey: String? = null,
    @JvmField val twitterTag: String? = null,
    @JvmField val synopsis: String? = null,
    @JvmField val trailerUrl: String? = null,
    @JvmField val customerTrailerRatingJson: String? = null,
    @JvmField val cinemaAttributeLinksJson: String? = null,
    @JvmField val averageRating: String? = null,
    @JvmField val landscapePosterUrl: String? = null,
    @JvmField val landscapeFallbackUrl: String? = null,
    @JvmField val censorRatingCdnUrlJson: String? = null,
    @JvmField val regionCode: String? = null
)
