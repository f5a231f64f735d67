/*
 * Holds the bound view state for one concession row: fixed text, price and image fields plus an
 * observable quantity and availability flags the layout can watch.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class ConcessionItemViewData(val concession: PurchasableConcession,
                                  val description: String,
                                  val displayPrice: String?,
                                  val displayLoyaltyPoints: String?,
                                  val selectedQuantity: ObservableInt,
                                  val imageUrl: String) : IConcessionItemAvailabilityViewData {

    /**
     * Declared in the body, so equals, hashCode and copy ignore them; rows start available,
     * unrestricted and with an empty message until something updates these fields.
     */
    override val isConcessionAvailable: ObservableBoolean = ObservableBoolean(true)
    override val isConcessionRestricted: ObservableBoolean = ObservableBoolean(false)
    override val concessionUnavailableMessage: ObservableField<String> = ObservableField("")
}
