/*
 * Declares how possibly null image ids become CDN addresses, one method for each kind of image,
 * each returning a CdnUrl. Concession images can be asked for either by id or by the concession
 * object.
 */
package nz.co.garlerex.android.movie.abc.service.cdn

import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.models.BookingConcession

/**
 * Builds the CDN addresses of the app's images.
 */
interface CdnUrlHelper {
    fun createUrlForAdvertisementImage(advertisementId: String?): CdnUrl

    fun createUrlForAttributeImage(imageId: String?): CdnUrl

    fun createUrlForBookingConcessionImage(concession: BookingConcession): CdnUrl

    fun createUrlForBookingConcessionImage(imageId: String?): CdnUrl

    fun createUrlForCinemaImage(imageId: String?): CdnUrl

    fun createUrlForConcessionImage(concession: PurchasableConcession): CdnUrl

    fun createUrlForDealImage(imageId: String?): CdnUrl

    fun createUrlForFilmImage(imageId: String?): CdnUrl

    fun createUrlForLandscapeCinemaImage(imageId: String?): CdnUrl

    /**
     * The film's title graphic when withPlaceHolder is set, else its backdrop.
     */
    fun createUrlForLandscapeFilmImage(imageId: String?, withPlaceHolder: Boolean): CdnUrl

    /**
     * When a film is mapped, MappingServiceImpl passes the film's rating string here as the image
     * id.
     */
    fun createUrlForRatingImage(imageId: String?): CdnUrl

    fun createUrlRewardDetail(imageId: String?): CdnUrl

    fun createUrlRewardThumbnail(imageId: String?): CdnUrl
}
