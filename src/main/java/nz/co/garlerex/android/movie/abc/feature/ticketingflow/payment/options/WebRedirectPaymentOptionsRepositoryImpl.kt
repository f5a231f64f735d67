/*
 * Gets a cinema's redirect payment methods from storage first, calling the mobile API only when
 * the storage lookup fails. Entities from the API are mapped to PaymentMethodModel, keeping only
 * usable redirect ones. The mapped list is then saved to storage, so later calls for the same
 * cinema are served from it.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.mobileApi.models.PaymentMethodEntity
import nz.co.garlerex.android.movie.mobileApi.models.PaymentMethodsRequest
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi

class WebRedirectPaymentOptionsRepositoryImpl @Inject constructor(
    val mobileApi: MobileApi,
    val storage: WebRedirectPaymentOptionsStorage,
    val vistaSettings: ConnectivitySettings
) : WebRedirectPaymentOptionsRepository {

    private fun mapToDomain(list: List<PaymentMethodEntity>): List<PaymentMethodModel> {
        return list.mapNotNull {
            val cardType = it.cardType
            val id = it.id
            // Entries lacking a card type or an id are dropped, because the model needs both.
            if (cardType == null || id == null) {
                return@mapNotNull null
            }

            // Only entries whose payment type string is exactly "REDIRECT" become models; any
            // other value, including null, drops the entry.
            when (it.paymentTypeString) {
                "REDIRECT" -> PaymentMethodModel(
                    id = id,
                    displayName = it.displayName,
                    cardType = cardType
                )
                else -> null
            }
        }
    }

    override fun getAvailablePaymentMethods(cinemaId: String): Single<List<PaymentMethodModel>> {
        // Any storage error, not only a missing entry, triggers the API fetch. A failed fetch
        // fails the returned Single and stores nothing.
        return storage.getPaymentOptions(cinemaId).onErrorResumeNext {
            mobileApi.getPaymentMethods(PaymentMethodsRequest(cinemaId, vistaSettings.connectApiToken))
                .map { mapToDomain(it) }
                .doOnSuccess { storage.setPaymentOptions(cinemaId, it) }
        }
    }

}
