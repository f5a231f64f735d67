package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * A concession item together with the quantity of it in the current order.
 */
class ConcessionItemWithQuantity(
    @JvmField val concessionItem: PurchasableConcession,
    @JvmField var quantity: Int
)
