/*
 * Drives an order summary drawer. It turns the state stream and contents of an
 * OrderSummaryViewModel into data-binding observables such as visibilities, colours and texts, and
 * into Rx subjects the view listens to. initialize subscribes to model.state, shows the spinner
 * and starts the model; analyzeState then reacts to each state, and on COMPLETED it rebuilds the
 * adapter rows, the pickup/delivery buttons and the deal-voucher list. Click handlers pass user
 * actions to the model and emit onAnyButtonClick. Checkout and voucher clicks set flags that
 * decide how the next COMPLETED or ERROR state is handled.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.google.inject.Inject

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.feature.order.OrderDealVoucher

import io.reactivex.Observable
import kotlin.Pair
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable

class OrderSummaryViewControllerImpl @Inject constructor(val model : OrderSummaryViewModel,
                                                         val dataBuilder : OrderSummaryViewDataBuilder,
                                                         val stringResources: StringResources,
                                                         val orderState: OrderStateService) : OrderSummaryViewController {
    override val currentError = PublishSubject.create<Throwable>()
    override val reducedButtonText = ObservableField<String>()
    override val reducedButtonVisibility = ObservableInt()
    override val pickupButtonBackgroundResource = ObservableBackground()
    override val deliveryButtonBackgroundResource = ObservableBackground()
    override val deliveryOptionButtonsVisibility = ObservableInt()
    override val deliveryButtonTextColor = ObservableInt()
    override val pickupButtonTextColor = ObservableInt()
    override val continueButtonText = ObservableField<Spanned>()
    /**
     * Stays 0, like accentColor, until initialize gets a non-null context, so the text colours set
     * by initView in the init block start out as 0.
     */
    private var whiteColor = 0
    private var accentColor = 0
    /**
     * Holds a colour resource id, not a colour value; initialize replaces it with the id read from
     * a theme attribute, while colorTransparent is not reassigned anywhere in this class.
     */
    private var colorStandard = android.R.color.transparent
    private var colorTransparent = android.R.color.transparent
    override val editRequest: Observable<Pair<Selection, SimpleConcessionDeal?>> = model.editRequest
    override val checkoutRequested = PublishSubject.create<Boolean>()
    override val checkoutVisibility = ObservableInt()
    override val loadingVisibility = ObservableInt()
    override var commentText = ObservableField<String>()
    override var deliveryMessage = ObservableField<String>()
    override val drawerCloseRequest = PublishSubject.create<Boolean>()
    override var checkoutButtonEnabled = ObservableBoolean()
    override var checkoutAreaBackground = ObservableBackground()
    /**
     * Set by the VALIDATED state and never reset here; until it is true, updateAdapter refreshes
     * the rows but leaves the spinner showing.
     */
    private var concessionsValidated = false
    private val recyclerBin = CompositeDisposable()
    /**
     * Set by the checkout click so the next COMPLETED state emits checkoutRequested instead of
     * refreshing; only an ERROR state clears it.
     */
    private var requestCheckout = false
    override var otherButtonsEnabled = ObservableBoolean()
    override val onAnyButtonClick = PublishSubject.create<Boolean>()
    override val checkoutButtonPressed = PublishSubject.create<Boolean>()
    override val lockRequested = PublishSubject.create<Boolean>()
    /**
     * Lets initialize call cleanup without writing the comment field back to the model; cleanup
     * restores it to true afterwards.
     */
    private var saveComment = true
    override var bookingFeeMessage = ObservableField<CharSequence>()
    override var bookingFeeMessageVisibility = ObservableInt()
    override var voucherFieldText = ObservableField<String>()
    override var dealVouchers : List<DealVoucherModel> = listOf()
    override var applyDealVoucherButtonVisibility = ObservableInt(View.VISIBLE)
    override var applyDealVoucherButtonLoadingVisibility = ObservableInt(View.INVISIBLE)
    override var removeDealVoucherButtonVisibility = ObservableInt(View.VISIBLE)
    override var removeDealVoucherButtonLoadingVisibility = ObservableInt(View.INVISIBLE)
    /**
     * True while a voucher apply or remove is in flight; the next COMPLETED state clears it and
     * emits lockRequested(false).
     */
    private var applyingDealVoucher = false

    /**
     * Property initializers and init blocks run in declaration order, so this runs before adapter
     * below is assigned; the path through updateButtons does not read adapter.
     */
    init {
        initView()
    }

    /**
     * The first row list is built with the delivery-message flag false; updateAdapter rebuilds it
     * with the real flag.
     */
    override val adapter: OrderSummaryAdapter = OrderSummaryAdapter(dataBuilder.buildList(model, stringResources, false), this)

    private fun initView() {
        pickupButtonTextColor.set(accentColor)
        deliveryButtonTextColor.set(accentColor)
        updateButtons()
    }

    /**
     * Fills the delivery button with the themed colour and gives pickup the outline drawable, so
     * the selected button shows white text and the other shows accent text; setPickupSelected
     * mirrors this.
     */
    private fun setDeliverySelected(context : Context) {
        deliveryButtonBackgroundResource.setColorResource(getBackgroundColorFromAttribute(R.attr.buttonBackgroundColor, context))
        pickupButtonBackgroundResource.setDrawableResource(R.drawable.pickup_delivery_button)
        reducedButtonVisibility.set(View.GONE)
        deliveryOptionButtonsVisibility.set(View.VISIBLE)
        pickupButtonTextColor.set(accentColor)
        deliveryButtonTextColor.set(whiteColor)
    }

    private fun setPickupSelected(context: Context) {

        pickupButtonBackgroundResource.setColorResource(getBackgroundColorFromAttribute(R.attr.buttonBackgroundColor, context))
        deliveryButtonBackgroundResource.setDrawableResource(R.drawable.pickup_delivery_button)

        reducedButtonVisibility.set(View.GONE)
        deliveryOptionButtonsVisibility.set(View.VISIBLE)
        pickupButtonTextColor.set(whiteColor)
        deliveryButtonTextColor.set(accentColor)
    }

    /**
     * States not listed fall to the empty else branch and are ignored.
     */
    private fun analyzeState(state : OrderSummaryViewModel.OrderSummaryState) {
        when (state) {
            OrderSummaryViewModel.OrderSummaryState.PROCESSING -> {
                showLoading()
            }
            OrderSummaryViewModel.OrderSummaryState.VALIDATED -> {
                concessionsValidated = true
            }
            // After a checkout click, completion is handed to the view through checkoutRequested
            // and the rows are not refreshed.
            OrderSummaryViewModel.OrderSummaryState.COMPLETED -> {
                if (requestCheckout) {
                    checkoutRequested.onNext(true)
                } else {
                    updateAdapter()
                }
            }
            // During checkout or a voucher action, an error only unlocks the screen and emits
            // nothing on currentError; otherwise a plain Throwable with no message is reported.
            OrderSummaryViewModel.OrderSummaryState.ERROR -> {
                if (requestCheckout || applyingDealVoucher) {
                    requestCheckout = false
                    lockRequested.onNext(false)
                } else {
                    handleError(Throwable())
                }
            }
            else -> {}
        }
    }

    private fun showLoading() {
        otherButtonsEnabled.set(false)
        checkoutVisibility.set(View.INVISIBLE)
        loadingVisibility.set(View.VISIBLE)
    }

    private fun startApplyDealVoucherButtonLoading() {
        applyDealVoucherButtonVisibility.set(View.INVISIBLE)
        applyDealVoucherButtonLoadingVisibility.set(View.VISIBLE)
    }

    private fun startRemoveDealVoucherButtonLoading() {
        removeDealVoucherButtonVisibility.set(View.INVISIBLE)
        removeDealVoucherButtonLoadingVisibility.set(View.VISIBLE)
    }

    private fun stopApplyDealVoucherButtonLoading() {
        applyDealVoucherButtonVisibility.set(View.VISIBLE)
        applyDealVoucherButtonLoadingVisibility.set(View.INVISIBLE)
    }

    private fun stopLoading() {
        otherButtonsEnabled.set(true)
        checkoutVisibility.set(View.VISIBLE)
        loadingVisibility.set(View.INVISIBLE)
    }

    private fun stopRemoveDealVoucherButtonLoading() {
        removeDealVoucherButtonVisibility.set(View.VISIBLE)
        removeDealVoucherButtonLoadingVisibility.set(View.INVISIBLE)
    }

    /**
     * Also used as the onError handler of the state subscription, so a failing stream stops the
     * spinner before the error is emitted.
     */
    private fun handleError(e : Throwable) {
        stopLoading()
        currentError.onNext(e)
    }

    private fun updateAdapter() {
        if (concessionsValidated) {
            stopLoading()
        }

        // Closes the drawer when no group has any concessions and there are no tickets, for
        // example one empty group and an empty ticket list.
        if (!(model.concessions.any { it.concessions.isNotEmpty() }) && model.tickets.isEmpty()) {
            drawerCloseRequest.onNext(true)
        } else {
            setDeliveryMessage()
            // setDeliveryMessage only ever sets the field and never clears it, so once a message
            // has been set this flag stays true.
            adapter.update(dataBuilder.buildList(model, stringResources, !(deliveryMessage.get() ?: "").isNullOrEmpty()))
            updateButtons()

            commentText.set(model.commentText)

            bookingFeeMessage.set(model.bookingFeeMessage)
            bookingFeeMessageVisibility.set(if (model.bookingFeeMessage == null) View.GONE else View.VISIBLE)

            // A voucher counts as applied only when both its deal definition id and its barcode
            // are non-null and orderState confirms it; in every other case it is unapplied and the
            // unapplied label is appended to the masked text.
            dealVouchers = model.dealVouchers.map { voucher ->
                val isVoucherApplied = voucher.dealDefinitionId?.let { dealDefinitionId ->
                    voucher.barcode?.let { barcode ->
                        orderState.isDealVoucherApplied(dealDefinitionId, barcode)
                    }
                } ?: false
                var maskedBarcode = getMaskedBarcode(voucher)
                if (!isVoucherApplied) {
                    maskedBarcode = "$maskedBarcode ${stringResources.getString(R.string.deal_voucher_unapplied_label)}"
                }
                DealVoucherModel(
                        maskedBarcode,
                        isVoucherApplied,
                        voucher.barcode,
                        voucher.dealDefinitionId
                )
            }
        }

        // Releases the screen lock taken for a voucher action once the refreshed order has
        // arrived, whether or not the drawer was closed above.
        if (applyingDealVoucher) {
            applyingDealVoucher = false
            lockRequested.onNext(false)
        }
    }

    // Shows only the last four characters of the trimmed barcode
    private fun getMaskedBarcode(voucher: OrderDealVoucher): String {
        // Examples: " AB12345678 " becomes "...5678", "12" becomes "...12", and a null or blank
        // barcode becomes "".
        val trimmedBarcode = voucher.barcode?.trim()
        if (trimmedBarcode.isNullOrEmpty()) return ""
        val lastFourDigits = trimmedBarcode.takeLast(4)
        return "...".plus(lastFourDigits)
    }

    /**
     * Recomputes the button area from the model. A food-and-drink title hides both rows.
     * Otherwise, no concessions or a FORCED option hides them, PICKUP or DELIVERY shows the single
     * reduced button with its label, and any other option shows both choice buttons reset to the
     * unselected look.
     */
    private fun updateButtons() {
        if (model.title != stringResources.getString(R.string.food_and_drink_order)) {
            if (!model.concessions.any { it.concessions.isNotEmpty() } || model.selectedState == DeliveryOption.FORCED) {
                reducedButtonVisibility.set(View.GONE)
                deliveryOptionButtonsVisibility.set(View.GONE)
            } else {
                if (model.selectedState == DeliveryOption.PICKUP) {
                    reducedButtonVisibility.set(View.VISIBLE)
                    reducedButtonText.set(stringResources.getString(R.string.concession_pickup_items_title))
                    deliveryOptionButtonsVisibility.set(View.GONE)
                } else if (model.selectedState == DeliveryOption.DELIVERY) {
                    reducedButtonVisibility.set(View.VISIBLE)
                    reducedButtonText.set(stringResources.getString(R.string.concession_deliver_items_title))
                    deliveryOptionButtonsVisibility.set(View.GONE)
                } else {
                    pickupButtonBackgroundResource.setDrawableResource(R.drawable.pickup_delivery_button)
                    deliveryButtonBackgroundResource.setDrawableResource(R.drawable.pickup_delivery_button)
                    deliveryOptionButtonsVisibility.set(View.VISIBLE)
                    reducedButtonVisibility.set(View.GONE)
                    pickupButtonTextColor.set(accentColor)
                    deliveryButtonTextColor.set(accentColor)
                }
            }
        } else {
            reducedButtonVisibility.set(View.GONE)
            deliveryOptionButtonsVisibility.set(View.GONE)
        }

        // Only the UNKNOWN option disables checkout, so a FORCED or chosen option enables it.
        if (model.selectedState == DeliveryOption.UNKNOWN) {
            checkoutButtonEnabled.set(false)
        } else {
            checkoutButtonEnabled.set(true)
        }

        // Reads back the visibilities set just above; when neither button row shows, the checkout
        // area goes transparent.
        if (reducedButtonVisibility.get() == View.GONE && deliveryOptionButtonsVisibility.get() == View.GONE) {
            checkoutAreaBackground.setColorResource(colorTransparent)
        } else {
            checkoutAreaBackground.setColorResource(colorStandard)
        }

        val continueButtonTitle : String = if (model.nextActionTitle == OrderSummaryViewModel.OrderSummaryNextActionTitle.CONTINUE) {
            stringResources.getString(R.string.label_continue)
        } else {
            stringResources.getString(R.string.order_summary_checkout_button_label)
        }
        // The title is wrapped in bold tags and followed by the model's total as its string form,
        // so both parts become one Spanned label.
        continueButtonText.set(Html.fromHtml("<b>$continueButtonTitle</b> ${model.total}"))
    }

    /**
     * Emitting checkoutButtonPressed and onAnyButtonClick before the model call lets listeners
     * react before the request starts.
     */
    override fun onApplyDealVoucherButtonClick(view: View) {
        applyingDealVoucher = true
        checkoutButtonPressed.onNext(true)
        onAnyButtonClick.onNext(true)
        startApplyDealVoucherButtonLoading()
        // Nothing is sent when the field text is null, and the screen is unlocked again. The
        // success callback clears the field.
        voucherFieldText.get()?.let {
            // Both callbacks only stop the button spinner; the screen lock is released later by
            // updateAdapter on COMPLETED or by analyzeState on ERROR.
            model.applyDealVoucher(it, view, {
                voucherFieldText.set("")
                stopApplyDealVoucherButtonLoading()
            }, {
                stopApplyDealVoucherButtonLoading()
            })
        } ?: run {
            applyingDealVoucher = false
            lockRequested.onNext(false)
            stopApplyDealVoucherButtonLoading()
        }
    }

    /**
     * requestCheckout must be set before model.checkOut so that the COMPLETED state it leads to
     * emits checkoutRequested.
     */
    override fun onCheckoutButtonClick() {
        requestCheckout = true
        checkoutButtonPressed.onNext(true)
        // A null comment is sent as ""; the callback passed in closes the drawer.
        model.checkOut(commentText.get() ?: "", { drawerCloseRequest.onNext(true) })
        onAnyButtonClick.onNext(true)
    }

    override fun onCollapseDrawerClick() {
        drawerCloseRequest.onNext(true)
    }

    /**
     * Restores the two-button view from the reduced button, highlighting the option already chosen
     * in the model, or resetting both if none is chosen.
     */
    override fun onCompactDeliveryButtonClick(c: Context) {
        if (model.selectedState == DeliveryOption.DELIVERY) {
            setDeliverySelected(c)
        } else if (model.selectedState == DeliveryOption.PICKUP) {
            setPickupSelected(c)
        } else {
            updateButtons()
        }
        onAnyButtonClick.onNext(true)
    }

    override fun onDeliveryButtonClick(c: Context) {
        model.selectDeliveryOption(DeliveryOption.DELIVERY)
        setDeliverySelected(c)
        onAnyButtonClick.onNext(true)
    }

    /**
     * Saves the typed comment first so it is kept in the model while the concession is being
     * edited.
     */
    override fun onEditConcessionClick(concession: OrderSummaryRowModelConcession) {
        model.updateComment(commentText.get() ?: "")
        model.editConcession(concession.concession.concessionId)
        onAnyButtonClick.onNext(true)
        showLoading()
    }

    override fun onPickupButtonClick(c: Context) {
        // Only a non-empty comment is saved here, so an empty field leaves the model's earlier
        // comment in place.
        if (commentText.get() != null && !commentText.get()?.isEmpty()!!) {
            model.updateComment(commentText.get()!!)
        }
        model.selectDeliveryOption(DeliveryOption.PICKUP)
        setPickupSelected(c)
        onAnyButtonClick.onNext(true)
    }

    /**
     * Reuses applyingDealVoucher, so removal unlocks the screen through the same COMPLETED and
     * ERROR paths as applying.
     */
    override fun onRemoveDealVoucherButtonClick(barcode: String, dealDefinitionId: String) {
        applyingDealVoucher = true
        checkoutButtonPressed.onNext(true)
        onAnyButtonClick.onNext(true)
        startRemoveDealVoucherButtonLoading()
        model.removeDealVoucher(barcode, dealDefinitionId, {
            voucherFieldText.set("")
            stopRemoveDealVoucherButtonLoading()
        }, {
            stopRemoveDealVoucherButtonLoading()
        })
    }

    /**
     * cleanup runs first, with saveComment off, so the earlier subscription is dropped and
     * model.cleanup is called without writing the comment field back; without a context the
     * colours keep their earlier values.
     */
    override fun initialize(context: Context?) {
        saveComment = false
        cleanup()
        if (context != null) {
            whiteColor = context.resources.getColor(R.color.white)
            accentColor = context.resources.getColor(R.color.accent)
            colorStandard = getBackgroundColorFromAttribute(R.attr.general_bottom_background_color, context)
        }
        // States go to analyzeState; a stream error goes to handleError. The subscription lasts
        // until the next cleanup.
        recyclerBin.add(model.state.subscribeBy(::handleError, onNext = ::analyzeState))
        showLoading()
        // The lambda passed to the model closes the drawer.
        model.initialize {
            drawerCloseRequest.onNext(true)
        }
    }

    /**
     * Clearing, not disposing, the CompositeDisposable keeps it usable, so initialize can add new
     * subscriptions after cleanup.
     */
    override fun cleanup() {
        recyclerBin.clear()
        if (saveComment) {
            model.updateComment(commentText.get() ?: "")
        } else {
            saveComment = true
        }
        model.cleanup()
    }

    /**
     * The first DELIVERY_ONLY group wins; forEach is inline, so return leaves the whole function,
     * not just the lambda.
     */
    private fun setDeliveryMessage() {
        model.concessions.forEach { group ->
            if (group.groupType == OrderSummaryViewModel.OrderSummaryConcessionGroupType.DELIVERY_ONLY) {
                deliveryMessage.set(group.message)
                return
            }
        }
    }

    /**
     * Returns the resource id that the theme attribute points to, or transparent when it does not
     * resolve; the TypedArray is recycled once the id has been read.
     */
    private fun getBackgroundColorFromAttribute(attribute: Int, context: Context): Int {
        val outValue = context.obtainStyledAttributes(intArrayOf(attribute))
        val backgroundColor = outValue.getResourceId(0, android.R.color.transparent)
        outValue.recycle()
        return backgroundColor
    }
}
