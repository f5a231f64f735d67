/*
 * Film data for home page rows, with a fallback image URL and optional rating, maximum rating and
 * censor rating fields.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

data class HomePageFilmViewData(
    val title: String,
    val imageUrl: String,
    val fallbackImageUrl: String,
    val rating: String?,
    val maxRating: String?,
    val censorRating : String? ,
    val censorRatingCdnUrl : CdnUrl?,
    val filmId: String
)
