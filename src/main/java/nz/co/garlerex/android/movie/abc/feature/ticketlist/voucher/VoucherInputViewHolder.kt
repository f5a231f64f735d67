/*
 * Renders the voucher entry row of the ticket list: barcode and PIN inputs, an add action, and a
 * nested list of vouchers already applied. The inputs are observables that the layout binds
 * through binding.viewHolder, and edits to them are forwarded to TicketListViewModel. submit,
 * fired by the keyboard's GO action or the layout, asks the view model to request the voucher.
 * bind copies a TicketListItemVoucherEntryForm into the fields, applies length limits and form
 * state, rebuilds the nested adapter and then acts on the focus request. The inner
 * VoucherItemViewHolder shows each selected voucher and passes remove taps to the view model by
 * ticket id.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListTicketVoucherItemBinding
import nz.co.garlerex.android.movie.abc.databinding.ViewTicketVoucherEntryBinding
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListItemVoucherEntryForm
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListVoucherItem
import nz.co.garlerex.android.movie.abc.feature.ticketlist.VoucherAddedListener
import nz.co.garlerex.android.movie.abc.feature.ticketlist.VoucherFocusRequest
import nz.co.garlerex.android.movie.abc.feature.ticketlist.VoucherFormState
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.VoucherTicketModel
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.onChanged

/**
 * Instances come only from create, which inflates the binding this holder needs.
 */
class VoucherInputViewHolder private constructor(
    private val binding: ViewTicketVoucherEntryBinding,
    private val listViewModel: TicketListViewModel,
    private val voucherAddedListener: VoucherAddedListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; the nested rows' remove does nothing while it is null.
     */
    private var item: TicketListItemVoucherEntryForm? = null

    val pinRequired = ObservableBoolean(false)

    val barcode = ObservableField("")
    val pin = ObservableField("")

    /**
     * Set only by setVoucherFormState; this one is true only in the LOADING state.
     */
    val progressEnabled = ObservableBoolean(false)

    val addButtonEnabled = ObservableBoolean(false)

    /**
     * The barcode and PIN fields share this listener, so GO on either field hides the keyboard and
     * submits; returning false for other actions leaves them to default handling.
     */
    private val editorListener = TextView.OnEditorActionListener { view, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                view?.let(KeyboardUtils::hideKeyboard)
                submit()
                true
            }
            else -> false
        }
    }

    /**
     * Declared inner so each row can reach listViewModel and the outer item.
     */
    inner class VoucherItemViewHolder(
        private val binding: ListTicketVoucherItemBinding
    ) : RecyclerView.ViewHolder(binding.root), IOnTicketRemoveTap {

        /**
         * Assigned in bind, so a row must be bound before remove is called on it.
         */
        private lateinit var listVoucherItem: TicketListVoucherItem

        init {
            // The row registers itself as the layout's remove handler, which routes taps to
            // remove.
            binding.onTicketRemoveTap = this
        }

        fun bind(voucherItem: TicketListVoucherItem) {
            // A type with no description is shown with an empty string.
            binding.model = VoucherTicketModel(
                description = voucherItem.ticket.type.description ?: "",
                cardNumber = voucherItem.barcode,
                priceTotal = voucherItem.price,
                ticket = voucherItem.ticket
            )

            // Bindings run at once, so a recycled row shows the new voucher straight away instead
            // of on a later frame.
            binding.executePendingBindings()

            listVoucherItem = voucherItem
        }

        override fun remove() {
            item?.let {
                listViewModel.removeVoucher(listVoucherItem.ticket.id)
            }
        }
    }

    init {
        // Each edit sends both current values, with null read as empty, so the view model always
        // gets the full barcode and PIN pair.
        barcode.onChanged {
            listViewModel.updateVoucherBarcodeFromInput(barcode.get() ?: "", pin.get() ?: "")
        }
        pin.onChanged {
            listViewModel.updateVoucherBarcodeFromInput(barcode.get() ?: "", pin.get() ?: "")
        }

        binding.pin.setOnEditorActionListener(editorListener)
        binding.barcode.setOnEditorActionListener(editorListener)

        binding.viewModel = listViewModel
        binding.viewHolder = this
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listViewModel: TicketListViewModel,
            voucherAddedListener: VoucherAddedListener
        ): VoucherInputViewHolder {
            // attachToParent is false because the RecyclerView adds the row itself.
            val binding = ViewTicketVoucherEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VoucherInputViewHolder(binding, listViewModel, voucherAddedListener)
        }
    }

    /**
     * Maps each state to the add button, scan, increment and progress views. For example,
     * ADD_DISABLED keeps scan and increment visible but turns add off.
     */
    private fun setVoucherFormState(state: VoucherFormState) {
        when (state) {
            VoucherFormState.ENABLED -> {
                addButtonEnabled.set(true)
                binding.scanButton.visibility = View.VISIBLE
                binding.incrementButton.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
            VoucherFormState.FORM_DISABLED -> {
                addButtonEnabled.set(false)
                binding.incrementButton.visibility = View.VISIBLE
                binding.scanButton.visibility = View.GONE
                binding.progress.visibility = View.GONE
            }
            VoucherFormState.ADD_DISABLED -> {
                addButtonEnabled.set(false)
                binding.incrementButton.visibility = View.VISIBLE
                binding.scanButton.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
            VoucherFormState.LOADING -> {
                addButtonEnabled.set(false)
                binding.scanButton.visibility = View.GONE
                binding.incrementButton.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            }
        }

        // The inputs can be edited and focused only in ENABLED and ADD_DISABLED. Increment is
        // enabled only in ENABLED.
        binding.barcode.isEnabled = state == VoucherFormState.ENABLED || state == VoucherFormState.ADD_DISABLED
        binding.barcode.isFocusable = state == VoucherFormState.ENABLED || state == VoucherFormState.ADD_DISABLED
        binding.barcode.isFocusableInTouchMode = state == VoucherFormState.ENABLED || state == VoucherFormState.ADD_DISABLED
        binding.pin.isEnabled = state == VoucherFormState.ENABLED || state == VoucherFormState.ADD_DISABLED
        binding.pin.isFocusable = state == VoucherFormState.ENABLED || state == VoucherFormState.ADD_DISABLED
        binding.pin.isFocusableInTouchMode = state == VoucherFormState.ENABLED || state == VoucherFormState.ADD_DISABLED
        binding.incrementButton.isEnabled = state == VoucherFormState.ENABLED
        progressEnabled.set(state == VoucherFormState.LOADING)

        // Only FORM_DISABLED wipes what the user typed.
        if (state == VoucherFormState.FORM_DISABLED) {
            barcode.set("")
            pin.set("")
        }
    }

    fun bind(item: TicketListItemVoucherEntryForm) {
        this.item = item

        pinRequired.set(item.pinRequired)

        // A limit of zero or less leaves the existing filters in place, so a limit from an earlier
        // bind can persist. A limit of 16 caps the barcode at 16 characters.
        if (item.maximumBarcodeLength > 0) {
            binding.barcode.filters = arrayOf(InputFilter.LengthFilter(item.maximumBarcodeLength))
        }

        if (item.maximumPinLength > 0) {
            binding.pin.filters = arrayOf(InputFilter.LengthFilter(item.maximumPinLength))
        }

        barcode.set(item.barcode)
        pin.set(item.pin)

        setVoucherFormState(item.formState)

        // A new adapter is built on every bind, and it reads the selectedVouchers of the item
        // passed in.
        binding.list.adapter = object : RecyclerView.Adapter<VoucherItemViewHolder>() {
            override fun getItemCount(): Int {
                return item.selectedVouchers.size
            }

            override fun onBindViewHolder(holder: VoucherItemViewHolder, position: Int) {
                holder.bind(item.selectedVouchers[position])
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherItemViewHolder {
                val binding = ListTicketVoucherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return VoucherItemViewHolder(binding)
            }
        }

        // The focus request is handled last, after state and enabling. A VOUCHER request notifies
        // the listener and moves no focus.
        when (item.focusRequest) {
            VoucherFocusRequest.PIN -> {
                binding.pin.requestFocus()
            }
            VoucherFocusRequest.BARCODE -> {
                binding.barcode.requestFocus()
            }
            VoucherFocusRequest.VOUCHER -> {
                voucherAddedListener.onVoucherAdded()
            }
            else -> {
                // No focus change required
            }
        }
    }

    /**
     * Nothing is requested while the barcode is null, but an empty barcode is still sent. The PIN
     * may be null.
     */
    fun submit() {
        barcode.get()?.let {
            listViewModel.requestVoucher(barcode = it, pin = pin.get())
        }
    }
}
