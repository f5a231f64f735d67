/*
 * Declares the state and events of the order summary screen as an interface only, with no
 * behaviour. Bindable fields carry state out to the layout, while the handler methods take the
 * taps coming in. Event streams let a host react to checkout, lock, drawer, edit and error
 * requests.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.content.Context
import android.text.Spanned
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.utils.VistaCleanable

import kotlin.Pair
import io.reactivex.Observable

/**
 * Contract for the order summary screen's view state; a data-binding layout can read the
 * Observable fields, and the PublishSubject<…> streams carry one-off events such as checkout, lock and error
 * requests. Cleanup is inherited from VistaCleanable.
 */
interface OrderSummaryViewController : VistaCleanable {

    /**
     * Declared val, so holders of this contract can read the adapter but cannot replace it.
     */
    val adapter: OrderSummaryAdapter

    var applyDealVoucherButtonLoadingVisibility: ObservableInt

    var applyDealVoucherButtonVisibility: ObservableInt

    var bookingFeeMessage: ObservableField<CharSequence>

    var bookingFeeMessageVisibility: ObservableInt

    var checkoutAreaBackground: ObservableBackground

    var checkoutButtonEnabled: ObservableBoolean

    /**
     * Kept separate from checkoutRequested, so a button press and an actual checkout request can
     * be observed as distinct events.
     */
    val checkoutButtonPressed: PublishSubject<Boolean>

    val checkoutRequested: PublishSubject<Boolean>

    val checkoutVisibility: ObservableInt

    var commentText: ObservableField<String>

    val continueButtonText: ObservableField<Spanned>

    val currentError: PublishSubject<Throwable>

    var dealVouchers: List<DealVoucherModel>

    val deliveryButtonBackgroundResource: ObservableBackground

    val deliveryButtonTextColor: ObservableInt

    var deliveryMessage: ObservableField<String>

    val deliveryOptionButtonsVisibility: ObservableInt

    val drawerCloseRequest: PublishSubject<Boolean>

    /**
     * Typed as a plain Observable rather than a PublishSubject, so subscribers can listen but
     * cannot emit through this member; the deal half of each pair may be null.
     */
    val editRequest: Observable<Pair<Selection, SimpleConcessionDeal?>>

    val loadingVisibility: ObservableInt

    val lockRequested: PublishSubject<Boolean>

    val onAnyButtonClick: PublishSubject<Boolean>

    var otherButtonsEnabled: ObservableBoolean

    val pickupButtonBackgroundResource: ObservableBackground

    val pickupButtonTextColor: ObservableInt

    val reducedButtonText: ObservableField<String>

    val reducedButtonVisibility: ObservableInt

    var removeDealVoucherButtonLoadingVisibility: ObservableInt

    var removeDealVoucherButtonVisibility: ObservableInt

    var voucherFieldText: ObservableField<String>

    /**
     * Accepts a null Context, so an implementation must cope without one.
     */
    fun initialize(context: Context?)

    fun onApplyDealVoucherButtonClick(view: View)

    fun onCheckoutButtonClick()

    fun onCollapseDrawerClick()

    fun onCompactDeliveryButtonClick(context: Context)

    fun onDeliveryButtonClick(context: Context)

    fun onEditConcessionClick(concessionRowModel: OrderSummaryRowModelConcession)

    fun onPickupButtonClick(context: Context)

    /**
     * Takes both the offer id and the voucher code, so the implementation can identify which
     * applied voucher to remove.
     */
    fun onRemoveDealVoucherButtonClick(dealVoucherOfferId: String, voucherCode: String)

}
