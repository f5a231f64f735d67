/*
 * Renders the payment options screen as one RecyclerView list of mixed rows: section headings,
 * each kind of payment option, customer details and a disabled-payment message. getItemViewType
 * maps each model to a private view type constant, onCreateViewHolder turns that constant into a
 * holder, and onBindViewHolder matches the holder back to its model by casting, so the three
 * mappings must change together. Rows come from setModels as a weakly held List<Any>, and stable
 * ids derived from titles and identifiers let the view track rows across updates.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.base.ItemViewHolder
import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.SectionHeadingViewHolder
import nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.SectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.IDisabledPaymentMethodViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.BraintreePaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IMasterpassPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModel

internal class PaymentOptionsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setModels is called; the weak reference leaves ownership of the list with the
     * caller, and once the list is collected the adapter behaves as empty.
     */
    private var _rowModels: WeakReference<List<Any>>? = null

    // Data
    override fun getItemCount(): Int {
        return _rowModels?.get()?.size ?: 0
    }

    /**
     * Needed because stable ids are on: headings are keyed by title and payment options by
     * identifier, so two rows sharing a title or identifier share an id. For example an option
     * with identifier "card" gets "card".hashCode() widened to Long, and a missing model gets 0.
     */
    override fun getItemId(position: Int): Long {
        val model = _rowModels?.get()?.get(position)

        val id = when (model) {
            null -> 0
            is SectionHeadingRowViewModel -> model.title.hashCode()
            is IPaymentOptionViewModel -> model.identifier.hashCode()
            else -> model.hashCode()
        }

        return id.toLong()
    }

    /**
     * Payment options are checked first, so a model implementing both IPaymentOptionViewModel and
     * another row interface is treated as a payment option. A null model, as after the list was
     * collected, or any other type throws.
     */
    override fun getItemViewType(position: Int): Int {
        val model = _rowModels?.get()?.get(position)

        return when {
            model is IPaymentOptionViewModel -> {
                // Used as an expression, this when must cover every PaymentOptionType, so a new
                // enum value will not compile until it gets a view type here.
                when (model.type) {
                    PaymentOptionType.CREDIT_DEBIT -> TYPE_CREDIT_DEBIT_CARD
                    PaymentOptionType.GIFT_CARD -> TYPE_GIFT_CARD
                    PaymentOptionType.LOYALTY_GIFT_CARD -> TYPE_LOYALTY_GIFT_CARD
                    PaymentOptionType.LOYALTY_POINTS -> TYPE_LOYALTY_POINTS
                    PaymentOptionType.MASTERPASS -> TYPE_MASTERPASS
                    PaymentOptionType.SAVED_CARD -> TYPE_SAVED_CARD
                    PaymentOptionType.WEB -> TYPE_WEB
                    PaymentOptionType.BRAINTREE -> TYPE_BRAINTREE
                    PaymentOptionType.QANTAS_POINTS -> TYPE_QANTAS_POINTS
                    PaymentOptionType.OCBC -> TYPE_OCBC
                }
            }
            model is ISectionHeadingRowViewModel -> TYPE_HEADING
            model is ICustomerDetailViewModel -> TYPE_CUSTOMER_DETAILS
            model is IDisabledPaymentMethodViewModel -> TYPE_DISABLED_PAYMENT_METHOD_MESSAGE
            else -> throw IllegalArgumentException("Unsupported object: $model")
        }
    }

    /**
     * Dispatches on the holder class created for this position and casts the model to match; a
     * model whose type disagrees with its holder fails the cast, and a holder matching no branch
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = _rowModels?.get()?.get(position)

        // The last four branches only assign viewModel without executePendingBindings, so those
        // rows update on the next frame; the ItemViewHolder branch serves the disabled-payment
        // message and skips binding when the model is null.
        when (holder) {
            is SectionHeadingViewHolder -> holder.bind(model as SectionHeadingRowViewModel)
            is SavedCardViewHolder -> holder.bind(model as ISavedCardPaymentOptionViewModel)
            is LoyaltyGiftCardViewHolder -> holder.bind(model as ILoyaltyGiftCardPaymentOptionViewModel)
            is LoyaltyPointsViewHolder -> holder.bind(model as ILoyaltyPaymentOptionViewModel)
            is CreditCardViewHolder -> holder.bind(model as ICreditCardPaymentOptionViewModel)
            is CustomerDetailViewHolder -> holder.bind(model as ICustomerDetailViewModel)
            is GiftCardViewHolder -> holder.bind(model as IGiftCardPaymentOptionViewModel)
            is MasterpassViewHolder -> holder.bind(model as IMasterpassPaymentOptionViewModel)
            is ItemViewHolder<*> -> model?.let { holder.bind(it) } // disabled payment method message
            is BraintreeViewHolder -> holder.binding.viewModel = model as BraintreePaymentOptionViewModel
            is QantasPointsViewHolder -> holder.binding.viewModel = model as QantasPointsPaymentOptionViewModel
            is WebRedirectViewHolder -> holder.binding.viewModel = model as WebRedirectPaymentOptionViewModel
            is OcbcViewHolder -> holder.binding.viewModel = model as OcbcPaymentOptionViewModel
        }
    }

    /**
     * Must accept every constant getItemViewType returns; Braintree, Qantas points and the
     * disabled message pass their layout explicitly, while the other factories take only the
     * parent. An unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_HEADING -> SectionHeadingViewHolder.create(parent)
            TYPE_LOYALTY_POINTS -> LoyaltyPointsViewHolder.create(parent)
            TYPE_LOYALTY_GIFT_CARD -> LoyaltyGiftCardViewHolder.create(parent)
            TYPE_GIFT_CARD -> GiftCardViewHolder.create(parent)
            TYPE_MASTERPASS -> MasterpassViewHolder.create(parent)
            TYPE_CREDIT_DEBIT_CARD -> CreditCardViewHolder.create(parent)
            TYPE_SAVED_CARD -> SavedCardViewHolder.create(parent)
            TYPE_CUSTOMER_DETAILS -> CustomerDetailViewHolder.create(parent)
            TYPE_WEB -> WebRedirectViewHolder.create(parent)
            TYPE_DISABLED_PAYMENT_METHOD_MESSAGE -> ItemViewHolder.create(parent, R.layout.list_item_disabled_payment_options, viewType)
            TYPE_BRAINTREE -> BraintreeViewHolder.create(parent, R.layout.list_item_payment_braintree)
            TYPE_QANTAS_POINTS -> QantasPointsViewHolder.create(parent, R.layout.list_item_payment_qantas_points)
            TYPE_OCBC -> OcbcViewHolder.create(parent)

            else -> throw IllegalArgumentException("Unsupported item type: $viewType")
        }
    }

    /**
     * Only swaps the reference; the caller must keep the list strongly reachable and notify the
     * adapter itself, since nothing here triggers a redraw.
     */
    fun setModels(rowModels: List<Any>) {
        _rowModels = WeakReference(rowModels)
    }

    /**
     * Stable ids must be enabled before any observer is registered, which holds here because init
     * runs before the adapter can be attached to a RecyclerView.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Values only need to be distinct from one another, as the same constants drive both
     * getItemViewType and onCreateViewHolder.
     */
    private companion object {
        private const val TYPE_HEADING = 0
        private const val TYPE_LOYALTY_POINTS = 1
        private const val TYPE_LOYALTY_GIFT_CARD = 2
        private const val TYPE_GIFT_CARD = 3
        private const val TYPE_MASTERPASS = 5
        private const val TYPE_CREDIT_DEBIT_CARD = 6
        private const val TYPE_SAVED_CARD = 7
        private const val TYPE_CUSTOMER_DETAILS = 8
        private const val TYPE_WEB = 9
        private const val TYPE_DISABLED_PAYMENT_METHOD_MESSAGE = 10
        private const val TYPE_BRAINTREE = 11
        private const val TYPE_QANTAS_POINTS = 12
        private const val TYPE_OCBC = 13
    }
}
