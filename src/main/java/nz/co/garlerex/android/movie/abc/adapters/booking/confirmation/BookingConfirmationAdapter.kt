/*
 * Shows a booking confirmation as a list of mixed view models, choosing each row's view type from
 * the runtime class of its model. The view type then selects a layout through a static map. Every
 * row uses the same generic item holder, which is handed the raw model at bind time. Models are
 * replaced wholesale by setModels, which triggers a full refresh rather than per-item change
 * notifications. A model of an unrecognised class fails with an exception when the list asks for
 * its view type, not when it is added.
 */
package nz.co.garlerex.android.movie.abc.adapters.booking.confirmation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.base.ItemViewHolder
import nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingFeeViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingPrepareStatusViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingSectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingTotalViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationCollapsedViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaUnallocatedSeatsViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingDetailConcessionViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InSeatDeliveryFeeViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedConcessionBookingViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedTicketBookingViewModelImpl
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PickupViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PrimaryInfoViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.SimpleBookingCinemaInformationViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.TicketsViewModel

class BookingConfirmationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds models of mixed classes in display order, and nothing checks their class until
     * getItemViewType runs.
     */
    private val items = ArrayList<Any>()

    companion object {
        // These view type ids must stay unique and each needs an entry in viewTypeToLayoutMap, or
        // onCreateViewHolder throws.
        const val CINEMA_INFORMATION = 0
        const val PICKUP_INFORMATION = 1
        const val CONCESSION_INFORMATION = 2
        const val LINKED_CONCESSION_BOOKING = 3
        const val SECTION_HEADER = 4
        const val TICKETS = 5
        const val BOOKING_FEE = 6
        const val UNALLOCATED_SEAT = 7
        const val PRIMARY_INFO = 8
        const val LINKED_TICKET_BOOKING = 9
        const val TRACKING_ORDER = 10
        const val CINEMA_INFORMATION_COLLAPSED = 11
        const val BOOKING_TOTAL_VIEW = 12
        const val CINEMA_INFORMATION_SIMPLE = 13
        const val BOOKING_FEE_ALTERNATE = 14
        const val IN_SEAT_DELIVERY_FEE = 15

        // This map covers all sixteen view types that getItemViewType can return.
        val viewTypeToLayoutMap = hashMapOf(
                PICKUP_INFORMATION to R.layout.booking_detail_pickup_number,
                CONCESSION_INFORMATION to R.layout.concession_detail_row_summary,
                TICKETS to R.layout.booking_detail_tickets,
                BOOKING_FEE to R.layout.booking_detail_booking_fee,
                IN_SEAT_DELIVERY_FEE to R.layout.booking_detail_in_seat_delivery_fee,
                UNALLOCATED_SEAT to R.layout.booking_detail_cinema_unallocated_seats,
                PRIMARY_INFO to R.layout.booking_detail_primary_info,
                SECTION_HEADER to R.layout.booking_detail_section_header,
                LINKED_CONCESSION_BOOKING to R.layout.booking_info_linked_concession_card_view,
                LINKED_TICKET_BOOKING to R.layout.booking_info_linked_ticket_card_view,
                CINEMA_INFORMATION to R.layout.booking_detail_cinema_information_2,
                CINEMA_INFORMATION_SIMPLE to R.layout.booking_detail_cinema_information_simple,
                TRACKING_ORDER to R.layout.booking_detail_tracking_order,
                CINEMA_INFORMATION_COLLAPSED to R.layout.booking_detail_cinema_information_collapsed,
                BOOKING_TOTAL_VIEW to R.layout.layout_summary_total,
                BOOKING_FEE_ALTERNATE to R.layout.booking_detail_booking_fee_alt
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * One fee model class yields two view types, with isAlternate picking the alternate layout.
     * Both heading model classes map to SECTION_HEADER and therefore share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Branches are tried in order, so the collapsed cinema model is matched before the general
        // cinema model. If one class extends or implements the other, reordering these lines
        // changes which layout it gets.
        return when (item) {
            is CinemaInformationCollapsedViewModel -> CINEMA_INFORMATION_COLLAPSED

            is CinemaInformationViewModel -> CINEMA_INFORMATION
            is IBookingDetailConcessionViewModel -> CONCESSION_INFORMATION
            is PickupViewModel -> PICKUP_INFORMATION
            is ISectionHeadingRowViewModel -> SECTION_HEADER
            is TicketsViewModel -> TICKETS
            is BookingFeeViewModel -> if ((items[position] as BookingFeeViewModel).isAlternate) BOOKING_FEE_ALTERNATE else BOOKING_FEE
            is CinemaUnallocatedSeatsViewModel -> UNALLOCATED_SEAT
            is PrimaryInfoViewModel -> PRIMARY_INFO
            is LinkedConcessionBookingViewModel -> LINKED_CONCESSION_BOOKING
            is LinkedTicketBookingViewModelImpl -> LINKED_TICKET_BOOKING
            is BookingSectionHeadingRowViewModel -> SECTION_HEADER
            is BookingPrepareStatusViewModel -> TRACKING_ORDER
            is BookingTotalViewModel -> BOOKING_TOTAL_VIEW
            is SimpleBookingCinemaInformationViewModel -> CINEMA_INFORMATION_SIMPLE
            is InSeatDeliveryFeeViewModel -> IN_SEAT_DELIVERY_FEE
            else -> throw IllegalArgumentException("Unsupported position: $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder<*> -> {
                // Every holder made by onCreateViewHolder is an ItemViewHolder, so this branch
                // handles all rows. The model is passed as Any and is matched to its layout only
                // through getItemViewType.
                holder.bind(items[position])
            }
            else -> {
                // This is reached only for holders not created by this adapter.
                throw IllegalArgumentException("Unsupported viewType: $holder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewTypeToLayoutMap.containsKey(viewType)) {
            // The non-null assertion holds because the key was just checked, and the view type is
            // also passed to the holder.
            ItemViewHolder.create(parent, viewTypeToLayoutMap[viewType]!!, viewType)
        } else {
            throw IllegalArgumentException("Unsupported viewType: $viewType")
        }
    }

    fun setModels(newItems: List<Any>) {
        items.clear()
        // Copies the references into the adapter's own list, so later changes to the caller's list
        // do not show until setModels is called again.
        items.addAll(newItems)
        // Every row is rebound, with no item animations, since no diff is computed.
        notifyDataSetChanged()
    }
}
