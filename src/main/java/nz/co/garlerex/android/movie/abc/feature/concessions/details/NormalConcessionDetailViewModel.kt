/*
 * Works out the price of a NormalSelection on the concession detail screen, using the
 * ConcessionDetailViewModel base, which holds the injected services, the current selection and the
 * footer model. When the base calls updateSelectionTotal, the count from freeRedeemQuantity is
 * taken off the charged quantity. The footer's points flag, formatted total and saving text are
 * then set from the result. The base is given createSelection to build the selection for a chosen
 * item.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.details

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.NormalSelection
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.utils.orZero

class NormalConcessionDetailViewModel @Inject constructor(orderState: OrderState,
                                                          concessionsService: ConcessionsService,
                                                          cinemaService: CinemaService,
                                                          selectedConcessions: SelectedConcessions,
                                                          stringResources: StringResources,
                                                          currencyDisplayFormatting: CurrencyDisplayFormatter,
                                                          cdnUrlFactory: CdnUrlHelper,
                                                          loyaltyService: LoyaltyService,
                                                          numberFormatHelper: NumberFormatHelper,
                                                          bus: BusInterface) : ConcessionDetailViewModel<NormalSelection>(orderState,
        concessionsService,
        cinemaService,
        selectedConcessions,
        stringResources,
        currencyDisplayFormatting,
        cdnUrlFactory,
        loyaltyService,
        numberFormatHelper,
        bus), INormalConcessionDetailView {

  /**
   * Counts the units that can be redeemed through recognition, which is zero unless a member is
   * logged in and the concession has recognition. The recognition already used by other selections
   * of this concession is the stored quantity minus this selection's own, and the cap leaves the
   * rest. For example, cap 3, stored 2 and own 1 gives 1 used elsewhere, so a quantity of 5 yields
   * min(5, 2) = 2. A cap of zero or null sets no limit.
   */
  private fun calculateWantedRedeemQuantity(): Int {
    var quantity = 0
    if (loyaltyService.isMemberLoggedIn && selection.concession.hasRecognition) {
      val concessionRecognitionMaxQuantity = selection.concession.recognitionMaxQuantity.orZero()
      val orderStateQuantityDetail = selectedConcessions.getQuantityValues(selection.concession.id)
      val previouslySelectedRecognitionQuantity = Math.max(0, orderStateQuantityDetail?.recognitionQuantity.orZero() - selection.recognitionQuantity)
      quantity = if (concessionRecognitionMaxQuantity > 0) {
        Math.max(Math.min(selection.quantity, concessionRecognitionMaxQuantity - previouslySelectedRecognitionQuantity), 0)
      } else {
        selection.quantity
      }
    }
    return quantity
  }

  override val freeRedeemQuantity: Int
    get() = if (selection.concession.recognitionPointsCost < java.lang.Double.MIN_VALUE) {
      calculateWantedRedeemQuantity()
    } else 0

  override fun updateSelectionTotal() {
    val concession = selection.concession
    val redeemCost = if (loyaltyService.isMemberLoggedIn && concession.hasRecognition) {
      selection.quantity * concession.recognitionPointsCost
    } else {
      0.0
    }

    // Paying with points needs a positive cost, while free units need a cost of zero or below; a
    // deal on the selection also turns points off.
    val canUseRecognition = redeemCost > 0 && !selection.hasDeal
    footerModel.canPayWithPoints.set(canUseRecognition)
    // Only units that are not redeemed free are charged the base price, and the smart modifier
    // price is added once rather than per unit. For example, 2 units with none free at 400 each,
    // plus 100 in modifiers, gives 900.
    val quantity = selection.quantity - freeRedeemQuantity
    val basePrice = quantity * selection.priceInCentsForBaseItem
    val priceInCents = basePrice + selection.priceInCentsForSmartModifiers
    val cartTotal = currencyDisplayFormatting.formatCurrency(orderState.cinemaId, priceInCents.toLong())
    footerModel.totalPrice.set(cartTotal)
    // The saving compares the retail price of the charged units with the amount charged: a retail
    // price of 500 in the example above gives 1000 - 900 = 100. A zero or negative result sets the
    // saving text to an empty string.
    val saveOnCartTotal = quantity * concession.retailPriceInCents.orZero() - priceInCents
    val totalSaving = if (saveOnCartTotal > 0) {
      val totalSavingAmount = currencyDisplayFormatting.formatCurrency(orderState.cinemaId, saveOnCartTotal.toLong())
      "${stringResources.getString(R.string.ticket_selection_total_savings)} $totalSavingAmount"
    } else {
      ""
    }
    footerModel.totalSaving.set(totalSaving)
  }

  /**
   * Each newly chosen item starts as a NormalSelection built with the count 1.
   */
  override fun createSelection(item: PurchasableConcession) = NormalSelection(item, 1)
}
