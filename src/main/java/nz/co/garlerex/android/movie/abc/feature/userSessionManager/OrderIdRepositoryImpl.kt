/*
 * Resolves the current order id from the injected storage, using the loyalty repository's cached
 * user session id as a fallback.
 */
package nz.co.garlerex.android.movie.abc.feature.userSessionManager

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository

class OrderIdRepositoryImpl @Inject constructor(private val orderIdStorage: OrderIdStorage,
                                                private val loyaltyRepository: LoyaltyRepository) : OrderIdRepository {


    override fun getOrderId(): String? {

        // When storage holds null, the cached session id is returned, and it may itself be null.
        return if (orderIdStorage.orderId == null) loyaltyRepository.cachedUserSessionId
        else orderIdStorage.orderId
    }



}
