/*
 * Plain read-only values, and censorRatingCdnUrl is nullable, so a header can have rating text
 * with no rating image.
 */
package nz.co.garlerex.android.movie.abc.feature.header

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

/**
 * What a title header shows: a title, a subtitle and the censor rating with its image.
 */
interface TitleHeaderModel {
    val title: String
    val subtitle: String
    val censorRating: String
    val censorRatingCdnUrl: CdnUrl?
}
