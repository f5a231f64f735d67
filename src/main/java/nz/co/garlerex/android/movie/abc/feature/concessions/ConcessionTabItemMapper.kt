/*
 * Takes the OrderState as well, so the built tabs can carry the quantities already ordered.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState

/**
 * Turns the cinema's concession tabs into the tabs shown for the current order.
 */
interface ConcessionTabItemMapper {
    fun buildTabItems(tabs: List<ConcessionTab>, orderState: OrderState): List<ConcessionTabItem>
}
