package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentMethod
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager

class WebRedirectPaymentOptionsServiceImpl @Inject constructor(
    private val featureManager: FeatureManager,
    private val repository: WebRedirectPaymentOptionsRepository,
    private val paymentSettings: PaymentSettings
) : WebRedirectPaymentOptionsService {

    override fun getAvailablePaymentMethods(cinemaId: String): Single<List<PaymentMethodModel>> {
        // If web payments are not enabled, we don't report any payment methods. If they are, and the feature is not
        // enabled, then we report one "payment method" with the configured provider.
        return if (paymentSettings.paymentMethod != PaymentMethod.WEB) {
            Single.just(emptyList<PaymentMethodModel>())
        } else {
            featureManager.getFeature(FeatureManager.FeatureType.PAYMENT_METHODS).flatMap {
                if (it) {
                    repository.getAvailablePaymentMethods(cinemaId)
                } else {
                    val provider = paymentSettings.webPaymentProvider
                    // The id of -1 marks the single configured provider; with a null display name,
                    // the option keeps its default title.
                    Single.just(listOf(PaymentMethodModel(-1, null, provider)))
                }
            }
        }
    }
}
