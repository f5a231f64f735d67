package nz.co.garlerex.android.movie.abc.models

import unnamed.SeatAllocation

object SelectedSeatUtils {

    // If no area category is found for the areaCategoryCode then we assume In Seat Delivery is enabled.
    fun isInSeatDeliveryEnabled(areaCategoryCode: String, areaCategories: Map<String, SeatAllocation>): Boolean
            = areaCategories[areaCategoryCode]?.IsInSeatDeliveryEnabled ?: true
}
