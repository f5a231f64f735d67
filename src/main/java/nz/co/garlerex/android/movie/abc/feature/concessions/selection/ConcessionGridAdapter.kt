/*
 * Shows one tab's concession items as grid cells, each bound by a ConcessionItemViewHolder that
 * receives the injected services and the callback. setData copies the list, shows the empty
 * container only when the list is empty, and redraws everything. The badge click is set once per
 * holder. It looks up the tapped item by the holder's current position and passes that item's
 * first selection from the order state to the callback.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.databinding.ConcessionGridItemBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemWithQuantity
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper

/**
 * The cells of one concession tab. Tapping a cell's quantity badge edits the item's selection in
 * the order.
 */
class ConcessionGridAdapter(
    private val activity: Activity,
    private val concessionGridItemCallback: ConcessionGridItemCallback,
    val spanCount: Int,
    private val emptyViewContainer: ViewGroup?
) : RecyclerView.Adapter<ConcessionItemViewHolder>() {

    /**
     * Each service is resolved once per adapter and shared by every holder the adapter creates.
     */
    private val orderState = Injection.getInjector().getInstance(OrderState::class.java)
    private val currencyDisplayFormatting = Injection.getInjector().getInstance(CurrencyDisplayFormatter::class.java)
    private val loyaltyService = Injection.getInjector().getInstance(LoyaltyService::class.java)
    private val stringResources = Injection.getInjector().getInstance(StringResources::class.java)
    private val numberFormatHelper = Injection.getInjector().getInstance(NumberFormatHelper::class.java)
    private val businessCalendar = Injection.getInjector().getInstance(IBusinessCalendar::class.java)
    private val cdnUrlFactory = Injection.getInjector().getInstance(CdnUrlHelper::class.java)

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not reach it until
     * setData is called again.
     */
    private val items = mutableListOf<ConcessionItemWithQuantity>()

    fun setData(items: List<ConcessionItemWithQuantity>) {
        this.items.clear()
        this.items.addAll(items)
        // The empty container is shown for an empty list and hidden otherwise; a null container is
        // skipped.
        emptyViewContainer?.visibility = if (items.isEmpty()) ViewGroup.VISIBLE else ViewGroup.GONE
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConcessionItemViewHolder {
        val binding = ConcessionGridItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        val holder = ConcessionItemViewHolder(
            binding,
            orderState,
            currencyDisplayFormatting,
            concessionGridItemCallback,
            loyaltyService,
            stringResources,
            numberFormatHelper,
            businessCalendar,
            cdnUrlFactory
        )
        // Registered here rather than in onBindViewHolder, so each recycled holder has one
        // listener that reads its position at tap time.
        binding.textViewBadge.setOnClickListener {
            // A holder that is no longer bound reports a position of -1, which getOrNull turns
            // into no action.
            val item = items.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            // An item with no selection in the order does nothing; with several selections, only
            // the first is passed on.
            orderState.selectedConcessions.getSelections(item.concessionItem).firstOrNull()?.let {
                concessionGridItemCallback.onConcessionTextViewBadgeSelected(it)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ConcessionItemViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
