/*
 * Wraps one inflated deal row and wires an injected view model into its data binding; bind passes
 * each deal and the selection listener to that view model.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListItemDealBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal

class DealViewHolder private constructor(
        view: View,
        selectionListener: DealSelectionListener
) : RecyclerView.ViewHolder(view) {

    @Inject
    private lateinit var viewModel: DealListItemViewModel

    private val binding: ListItemDealBinding

    private var selectionListener: DealSelectionListener

    init {
        // Injection must run first, because the lateinit viewModel is read below and would throw
        // if it were unset.
        Injection.injector.injectMembers(this)
        binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as ListItemDealBinding
        this.selectionListener = selectionListener
        binding.viewModel = viewModel
    }

    fun bind(suggestedDeal: OrderSuggestedDeal) {
        viewModel.bind(suggestedDeal, selectionListener)
        // Applies the new values at once, so a recycled row does not briefly show the previous
        // deal.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup, selectionListener: DealSelectionListener): DealViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_deal, parent, false)
            return DealViewHolder(view, selectionListener)
        }
    }
}
