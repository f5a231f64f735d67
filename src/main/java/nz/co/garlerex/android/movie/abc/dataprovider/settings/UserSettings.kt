/*
 * The contract for user data on this device. The customer detail is read as an RxJava Maybe, which
 * may emit one detail or complete without one.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import io.reactivex.Maybe
import java.util.Date
import unnamed.CustomerDetail

/**
 * What the user chose or entered on this device: favourite cinemas, customer details, and the
 * times the app was run.
 */
interface UserSettings {
    val customerDetail: Maybe<CustomerDetail>

    fun setCustomerDetail(customerDetail: CustomerDetail)

    fun clearCustomerDetail()

    /**
     * When the user last put off a recommended upgrade.
     */
    val cancelUpgradeTime: Date

    var favouriteCinemas: List<String>

    fun addFavorite(cinemaId: String)

    fun removeFavorite(cinemaId: String)

    fun getRunCount(): Int
}
