/*
 * Maps each purchase-flow State to a newly built Fragment to display, and reports which states are
 * roots of the flow. The object holds no fields, so both methods can be called in any order. Every
 * call to getFragmentForState creates a new fragment rather than reusing one.
 */
package nz.co.garlerex.android.movie.abc.purchaseflow

import androidx.fragment.app.Fragment
import nz.co.garlerex.android.movie.abc.feature.concessions.CinemaForFoodWizardContentFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionPickupOrDeliverySelectionFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ConcessionWizardFragment
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsFragment
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstSeatMapFragment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer.CustomerDetailFragment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsFragment
import nz.co.garlerex.android.movie.abc.feature.ticketlist.WizardTicketListFragment
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipFragment
import nz.co.garlerex.android.movie.abc.statemachine.State
import nz.co.garlerex.android.movie.abc.statemachine.State.*
import nz.co.garlerex.android.movie.abc.ui.fragments.content.BookingInfoContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.BookingInfoContentFragment.BackTo
import nz.co.garlerex.android.movie.abc.ui.fragments.content.CinemaContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.FilmContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.PurchasesContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardCinemaFirstFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardFilmFirstFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardSeatSelectionFragment

object PurchaseFlowFragmentFactory {

    /**
     * An unlisted state reaches the else branch and throws IllegalStateException at runtime.
     * Because of that branch, the when compiles without listing every state.
     */
    @JvmStatic
    fun getFragmentForState(state: State): Fragment {

        return when (state) {
            FILM_LIST -> FilmContentFragment()
            CINEMA_LIST -> CinemaContentFragment()
            CINEMA_LIST_CONCESSIONS -> CinemaForFoodWizardContentFragment()
            BOOKING_LIST -> PurchasesContentFragment()
            // The mapping crosses over: film session selection uses the cinema-first wizard, and
            // cinema session selection uses the film-first wizard.
            FILM_SESSION_SELECTION -> WizardCinemaFirstFragment()
            CINEMA_SESSION_SELECTION -> WizardFilmFirstFragment()
            // The ticket-first and seat-first flows share WizardTicketListFragment; only their
            // seat-map fragments differ.
            TICKET_FIRST_TICKET_LIST -> WizardTicketListFragment()
            TICKET_FIRST_SEAT_MAP -> WizardSeatSelectionFragment()
            SEAT_FIRST_SEAT_MAP -> SeatFirstSeatMapFragment()
            SEAT_FIRST_TICKET_LIST -> WizardTicketListFragment()
            CONCESSION_GRID -> ConcessionWizardFragment()
            CONCESSION_LIST_OPTIONS -> ConcessionDeliveryModeSelectionFragment()
            CONCESSION_DELIVERY_OPTIONS -> ConcessionPickupOrDeliverySelectionFragment()
            PAY_WITH_POINTS -> PayWithPointsFragment()
            ADD_TIP_PAGE -> AddTipFragment()
            CUSTOMER_DETAIL -> CustomerDetailFragment()
            PAYMENT_LIST -> PaymentOptionsFragment()
            // The booking-detail states share one fragment and differ only in BackTo. SUCCESS gets
            // FLOWSTART, EXPIRING_BOOKING_DETAIL gets DEFAULT, and BOOKING_DETAIL and
            // LINKED_BOOKING_DETAIL get NONE.
            SUCCESS -> BookingInfoContentFragment.newInstance(BackTo.FLOWSTART)
            EXPIRING_BOOKING_DETAIL -> BookingInfoContentFragment.newInstance(BackTo.DEFAULT)
            BOOKING_DETAIL, LINKED_BOOKING_DETAIL -> BookingInfoContentFragment.newInstance(BackTo.NONE)
            else -> throw IllegalStateException("No Fragment mapped to State: $state")
        }
    }

    /**
     * True only for FILM_LIST, CINEMA_LIST and CINEMA_LIST_CONCESSIONS. A null state, like any
     * other state, yields false.
     */
    @JvmStatic
    fun isRootState(state: State?) = state == FILM_LIST || state == CINEMA_LIST || state == CINEMA_LIST_CONCESSIONS
}
