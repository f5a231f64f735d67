/*
 * Renders an order summary as a RecyclerView list of mixed rows, one layout per row type. Each
 * model's RowType ordinal serves as the view type: getItemViewType reports it, onCreateViewHolder
 * picks the matching builder to inflate a holder, and onBindViewHolder casts both the holder and
 * the model back to their concrete kinds before binding. Header, concession, comment, message and
 * voucher rows also receive the shared controller, so their layouts can reach it. update replaces
 * the whole list and redraws every row.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowCommentBinding
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowConcessionBinding
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowMessageBinding
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowSectionBinding
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTicketsBinding
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTitleBinding
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTotalsBinding
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowVoucherBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModel.RowType

/**
 * items is read on every count, view type and bind call, so assigning it directly without update
 * or another notify call leaves the RecyclerView showing rows for the old list.
 */
class OrderSummaryAdapter(
        var items: List<OrderSummaryRowModel>,
        val controller: OrderSummaryViewController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private fun buildCommentVH(inflater: LayoutInflater, group: ViewGroup): OrderSummaryCommentViewHolder
    {
        val binder = OrdersummaryRowCommentBinding.inflate(inflater, group, false)
        return OrderSummaryCommentViewHolder(binder)
    }

    private fun buildConcessionVH(inflater: LayoutInflater, group: ViewGroup): OrderSummaryConcessionViewHolder
    {
        val binder = OrdersummaryRowConcessionBinding.inflate(inflater, group, false)
        return OrderSummaryConcessionViewHolder(binder)
    }

    private fun buildHeaderVH(inflater: LayoutInflater, group: ViewGroup): OrderSummaryHeaderViewHolder
    {
        val binder = OrdersummaryRowTitleBinding.inflate(inflater, group, false)
        return OrderSummaryHeaderViewHolder(binder)
    }

    private fun buildMessageVH(inflater: LayoutInflater, group: ViewGroup): OrderSummaryMessageViewHolder
    {
        val binder = OrdersummaryRowMessageBinding.inflate(inflater, group, false)
        return OrderSummaryMessageViewHolder(binder)
    }

    private fun buildOtherVH(inflater: LayoutInflater, group: ViewGroup): OrderSummaryOtherViewHolder
    {
        val binder = OrdersummaryRowTotalsBinding.inflate(inflater, group, false)
        return OrderSummaryOtherViewHolder(binder)
    }

    private fun buildSectionVH(inflater: LayoutInflater, group: ViewGroup): OrderSummarySectionViewHolder
    {
        val binder = OrdersummaryRowSectionBinding.inflate(inflater, group, false)
        return OrderSummarySectionViewHolder(binder)
    }

    private fun buildSeparatorVH(inflater: LayoutInflater, group: ViewGroup): OrderSummarySeparatorViewHolder
    {
        // Separator rows are inflated from the layout resource without a binding class, since
        // onBindViewHolder sets nothing on them.
        val root = inflater.inflate(R.layout.ordersummary_row_separator, group, false)
        return OrderSummarySeparatorViewHolder(root)
    }

    private fun buildTicketVH(inflater: LayoutInflater, group: ViewGroup): OrderSummaryTicketViewHolder
    {
        val binder = OrdersummaryRowTicketsBinding.inflate(inflater, group, false)
        return OrderSummaryTicketViewHolder(binder)
    }

    private fun buildVoucherVH(inflater: LayoutInflater, group: ViewGroup): OrderSummaryDealVoucherInputViewHolder
    {
        val binder = OrdersummaryRowVoucherBinding.inflate(inflater, group, false)
        return OrderSummaryDealVoucherInputViewHolder(binder).apply {
            // The nested voucher list lays its items out in a row packed toward the start edge;
            // this is set once when the holder is created, so recycled holders keep it across
            // binds.
            binding.list.layoutManager = FlexboxLayoutManager(binder.root.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The enum ordinal doubles as the view type, so both when blocks below compare against
     * ordinals; for example a TICKET model returns RowType.TICKET.ordinal, which
     * onCreateViewHolder routes to buildTicketVH and onBindViewHolder to the ticket cast.
     */
    override fun getItemViewType(i: Int): Int = items[i].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int)
    {
        // Switching on holder.itemViewType relies on the holder having been created for this
        // position's type; each model cast also assumes the row's type matches its model subclass,
        // otherwise it throws ClassCastException.
        when (holder.itemViewType)
        {
            RowType.HEADER.ordinal -> (holder as OrderSummaryHeaderViewHolder).bind(items[i] as OrderSummaryRowModelHeader, controller)
            RowType.TICKET.ordinal -> (holder as OrderSummaryTicketViewHolder).bind(items[i] as OrderSummaryRowModelTicket)
            RowType.SECTION.ordinal -> (holder as OrderSummarySectionViewHolder).bind(items[i] as OrderSummaryRowModelSection)
            RowType.SEPARATOR.ordinal -> { } // no bindings
            RowType.CONCESSION.ordinal -> (holder as OrderSummaryConcessionViewHolder).bind(items[i] as OrderSummaryRowModelConcession, controller)
            // Comment, message and voucher rows take no model at all; their bind receives only the
            // controller.
            RowType.COMMENT.ordinal -> (holder as OrderSummaryCommentViewHolder).bind(controller)
            RowType.MESSAGE.ordinal -> (holder as OrderSummaryMessageViewHolder).bind(controller)
            RowType.VOUCHER.ordinal -> (holder as OrderSummaryDealVoucherInputViewHolder).bind(controller)
            RowType.OTHER.ordinal -> (holder as OrderSummaryOtherViewHolder).bind(items[i] as OrderSummaryRowModelOther)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type without its own branch, SEPARATOR included, falls through to the separator
        // holder, so a new RowType added without a branch here is drawn as a separator and never
        // bound.
        return when (i)
        {
            RowType.HEADER.ordinal -> buildHeaderVH(inflater, parent)
            RowType.TICKET.ordinal -> buildTicketVH(inflater, parent)
            RowType.SECTION.ordinal -> buildSectionVH(inflater, parent)
            RowType.CONCESSION.ordinal -> buildConcessionVH(inflater, parent)
            RowType.COMMENT.ordinal -> buildCommentVH(inflater, parent)
            RowType.MESSAGE.ordinal -> buildMessageVH(inflater, parent)
            RowType.VOUCHER.ordinal -> buildVoucherVH(inflater, parent)
            RowType.OTHER.ordinal -> buildOtherVH(inflater, parent)
            else -> buildSeparatorVH(inflater, parent)
        }
    }

    /**
     * Updates the list with a new list of items
     */
    fun update(items: List<OrderSummaryRowModel>)
    {
        this.items = items
        // notifyDataSetChanged rebinds every visible row whether or not it changed, because the
        // adapter compares nothing between the old and new lists.
        this.notifyDataSetChanged()
    }
}
