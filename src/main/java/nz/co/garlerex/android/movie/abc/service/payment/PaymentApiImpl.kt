/*
 * Requests a Braintree payment access token from the Vista web client over the shared Volley
 * queue. The URL is built from the configured host, the cinema id and the token type. The
 * configured headers are copied into a new map, and a loyalty session header is added when a
 * member is logged in. The request then goes through the base class's getSingle and is parsed as a
 * BraintreeTokenEntity.
 */
package nz.co.garlerex.android.movie.abc.service.payment

import android.net.Uri
import com.android.volley.RequestQueue
import com.google.inject.Inject
import java.util.HashMap
import nz.co.garlerex.android.movie.abc.appservice.IUserSessionService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeTokenEntity
import nz.co.garlerex.android.movie.abc.service.ConnectApiBase
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider
import io.reactivex.Single

class PaymentApiImpl @Inject constructor(
        private val requestQueue: RequestQueue,
        private val loyaltyService: LoyaltyService,
        private val connectivitySettings: ConnectivitySettings,
        vistaSettings: VistaSettings,
        userSessionService: IUserSessionService,
        hmacProvider: HmacProvider,
        dateAndIdProvider: DateAndIdProvider)
    : ConnectApiBase(
        requestQueue,
        userSessionService,
        vistaSettings,
        hmacProvider,
        dateAndIdProvider),
        PaymentApi  {

    override fun requestPaymentAccessToken(cinemaId: String, paymentTokenType: String): Single<BraintreeTokenEntity> {

        val uri = Uri.parse(connectivitySettings.hostUrl)

        val fullUri = uri.buildUpon()
                .appendEncodedPath("WSVistaWebClient/cinemas")
                .appendPath(cinemaId)
                .appendEncodedPath("payment-access-tokens")
                .appendPath(paymentTokenType)
                .build()

        val headers = HashMap<String, String>()
        headers.putAll(connectivitySettings.requestHeaders)
        if (loyaltyService.isMemberLoggedIn) {
            // A null session token is sent as an empty string rather than leaving the header out.
            headers.put("LoyaltySessionToken", loyaltyService.loyaltySessionToken ?: "")
        }

        return getSingle(fullUri.toString(), BraintreeTokenEntity::class.java, headers)
    }
}
