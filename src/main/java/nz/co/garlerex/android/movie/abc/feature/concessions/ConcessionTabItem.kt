package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * A concession tab as shown on the concession grid: its title and its items with the quantity
 * already in the order.
 */
class ConcessionTabItem : TabItemBase<ConcessionItemWithQuantity>()
