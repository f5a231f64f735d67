/*
 * Declares a one-shot fetch of recommended concessions for a cinema, with pickup and delivery
 * flags.
 */
package nz.co.garlerex.android.movie.abc.feature.foryouconcessions

import io.reactivex.Single

interface ForYouConcessionsRepository {

    fun getForYouConcessions(
        cinemaId: String,
        pickUpOnly: Boolean,
        deliveryOnly: Boolean,
        cinemaOperatorCode: String?
    ): Single<List<ForYouConcessionModel>>
}
