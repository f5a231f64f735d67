/*
 * Turns concession tabs into tab items for display. For each tab, items are filtered by the
 * injected predicate and wrapped with a quantity taken from the badge count of the order state's
 * selected concessions. Tabs with no items left are dropped, and the remaining tabs keep their
 * input order.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.concessions.predicates.ConcessionPredicate

class ConcessionTabItemMapperImpl
@Inject constructor(
    val concessionPredicate: ConcessionPredicate
) : ConcessionTabItemMapper {

    override fun buildTabItems(tabs: List<ConcessionTab>, orderState: OrderState): List<ConcessionTabItem> {
        val tabItemList = mutableListOf<ConcessionTabItem>()
        tabs.forEach { concessionTab ->
            val tabItem = ConcessionTabItem()
            tabItem.title = concessionTab.Name
            // Example: a tab of three items where the predicate rejects one, and one of the two
            // left has a badge count of 2, gives two entries with quantities 2 and 0.
            val concessionItemWithQuantityList = concessionTab.ConcessionItems.filter { concessionPredicate.apply(it) }.map { concessionItem ->
                ConcessionItemWithQuantity(concessionItem, 0)
            }.onEach { concessionItemWithQuantity ->
                concessionItemWithQuantity.quantity =
                        orderState.selectedConcessions.getBadgeCount(concessionItemWithQuantity.concessionItem)
            }

            // A tab whose items were all filtered out is left out of the result.
            if (concessionItemWithQuantityList.isNotEmpty()) {
                tabItem.items = concessionItemWithQuantityList
                tabItemList.add(tabItem)
            }
        }

        return tabItemList
    }
}
