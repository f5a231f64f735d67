/*
 * A passive view: totals arrive already formatted as strings, and progress and navigation are
 * commands from the controller.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

/**
 * The pay-with-points screen as its view controller drives it.
 */
interface PayWithPointsView {

    fun showItems(items: List<PayWithPointsItemViewController>)

    fun updateOrderTotal(orderTotal: String)

    fun showProgress()

    fun hideProgress()

    fun goToNextPage()
}
