/*
 * Tab item that carries suggested deals through its base type, plus a list of for-you concession
 * items that starts empty.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.TabItemBase
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItem
import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal

class DealTabItem : TabItemBase<OrderSuggestedDeal>() {
    var forYouConcessionItems: List<ForYouConcessionItem> = emptyList()
}
