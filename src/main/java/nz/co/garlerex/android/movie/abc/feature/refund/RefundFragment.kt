/*
 * Shows the refund methods for one booking and reacts to the refund's progress. The fragment takes
 * the booking id from its arguments, gets a RefundViewModel through ViewModelUtils, configures it
 * and binds it to the layout. Between onStart and onStop it subscribes to the view model's refund
 * methods, which feed the nested adapter. It also subscribes to the form state, which locks window
 * touch while processing and finishes the host activity with RESULT_OK once completed. The adapter
 * picks one of three item layouts from each option's view model interface.
 */
package nz.co.garlerex.android.movie.abc.feature.refund

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.BR
import nz.co.garlerex.android.movie.abc.adapters.base.ItemViewHolder
import nz.co.garlerex.android.movie.abc.databinding.FragmentRefundBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.utils.StatefulProgressButtonUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.plusAssign
import nz.co.garlerex.android.movie.abc.utils.toRx

class RefundFragment : Fragment() {

    private lateinit var refundViewModel: RefundViewModel
    private val adapter = RefundMethodListAdapter()

    private var disposables: CompositeDisposable? = null

    private lateinit var binding: FragmentRefundBinding

    /**
     * Any state other than processing or completed turns touch back on, so any other state unlocks
     * the window.
     */
    private fun onFormStateChanged(formState: Int) {
        // 4: refund in progress, 5: refund finished
        when (formState) {
            RefundViewModel.STATE_PROCESSING -> refreshProgressState(isInProgress = true)
            RefundViewModel.STATE_COMPLETED -> onRefundEnded(isSuccessful = true)
            else -> refreshProgressState(isInProgress = false)
        }
    }

    /**
     * The fragment may already be detached from its activity, in which case nothing happens.
     */
    private fun onRefundEnded(isSuccessful: Boolean) {
        activity
                ?.apply {
                    setResult(if (isSuccessful) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                    finish()
                }
    }

    private fun refreshProgressState(isInProgress: Boolean) {
        StatefulProgressButtonUtils.setWindowTouchEnabled(activity, !isInProgress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a booking id the host is finished as cancelled and the view model is not set up.
        val bookingId = arguments?.getString(ARG_BOOKING_ID)
        if (bookingId != null) {
            refundViewModel = ViewModelUtils.findOrInjectViewModel(this, RefundViewModel::class.java)
            refundViewModel.configure(bookingId)
        } else {
            onRefundEnded(isSuccessful = false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund, container, false)
        binding.viewModel = refundViewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // A new CompositeDisposable is made on every start because a disposed one can't take new
        // subscriptions, and onStop disposes it. doOnSubscribe pushes the current form state once,
        // so the touch lock and finish logic apply even if the state changed while the fragment
        // was stopped.
        disposables = CompositeDisposable().apply {
            this += refundViewModel.refundMethods.toRx()
                    .subscribe { availableMethods -> adapter.setItems(availableMethods) }

            // 20 is the observed property id of the form state
            this += refundViewModel.toRx(BR.formState) { refundViewModel.formState }
                    .doOnSubscribe { onFormStateChanged(refundViewModel.formState) }
                    .subscribe(::onFormStateChanged)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a field, so it keeps its items when the view is recreated and only needs
        // to be attached to the new RecyclerView.
        binding.paymentMethods.adapter = adapter
    }

    override fun onStop() {
        super.onStop()
        disposables?.dispose()
    }

    class RefundMethodListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = mutableListOf<IPaymentOptionViewModel>()

        /**
         * Each view type maps to its own layout. An unknown type throws, which only happens if
         * getItemViewType returns a type that isn't handled here.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                when (viewType) {
                    TYPE_CREDIT_CARD -> ItemViewHolder.create(parent, R.layout.list_item_payment_saved_card, viewType)
                    TYPE_GIFT_CARD -> ItemViewHolder.create(parent, R.layout.list_item_payment_gift_card, viewType)
                    TYPE_LOYALTY_POINTS -> ItemViewHolder.create(parent, R.layout.list_item_payment_loyalty_points, viewType)

                    else -> throw IllegalArgumentException("Unsupported item type: $viewType")
                }

        /**
         * Holders that are not an ItemViewHolder are left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder<*> -> holder.bind(items[position])
            }
        }

        /**
         * Items are checked against the option interfaces in the order saved card, gift card,
         * loyalty points, so an item that implements more than one gets the first match. Any other
         * item throws.
         */
        override fun getItemViewType(position: Int) =
                when (items[position]) {
                    is ISavedCardPaymentOptionViewModel -> TYPE_CREDIT_CARD
                    is IGiftCardPaymentOptionViewModel -> TYPE_GIFT_CARD
                    is ILoyaltyPaymentOptionViewModel -> TYPE_LOYALTY_POINTS

                    else -> throw IllegalArgumentException("Unsupported item: ${items[position]} at position $position")
                }

        override fun getItemCount() = items.size

        /**
         * Replaces the whole list and redraws every row rather than working out which items
         * changed.
         */
        fun setItems(newItems: List<IPaymentOptionViewModel>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        companion object {

            private const val TYPE_CREDIT_CARD = 1

            private const val TYPE_GIFT_CARD = 2

            private const val TYPE_LOYALTY_POINTS = 3
        }
    }

    companion object {

        private const val ARG_BOOKING_ID = "arg-booking-id"

        /**
         * The booking id travels in the arguments bundle, which onCreate reads back.
         */
        fun newInstance(bookingId: String) = RefundFragment().apply {
            arguments = Bundle().also { it.putString(ARG_BOOKING_ID, bookingId) }
        }
    }
}
