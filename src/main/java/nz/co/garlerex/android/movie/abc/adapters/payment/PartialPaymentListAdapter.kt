/*
 * Feeds a list of TotalPartialPaymentViewModel rows to a RecyclerView, one
 * PartialPaymentViewHolder per item; the list is held only weakly, so the caller must keep it
 * alive and call setModels before the view first asks for items.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel

class PartialPaymentListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var items: WeakReference<List<TotalPartialPaymentViewModel>>

    /**
     * Reports 0 once the list has been garbage collected, so the view shows nothing instead of
     * failing.
     */
    override fun getItemCount(): Int = items.get()?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding if the list was collected between counting and binding.
        val vm = items.get()?.get(position) ?: return

        when(holder) {
            is PartialPaymentViewHolder -> holder.bind(vm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PartialPaymentViewHolder.create(parent)
    }

    fun setModels(newItems: List<TotalPartialPaymentViewModel>) {
        items = WeakReference(newItems)
    }
}
