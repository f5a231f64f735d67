package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.IFloatingButtonBarViewModel
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus
import io.reactivex.Observable

interface IBookingConfirmationButtonBarViewModel : IFloatingButtonBarViewModel {

    /**
     * Each button carries its menu item id, label and icon, so the bar can be built from the enum
     * values alone.
     */
    enum class ButtonType(@IdRes val id: Int, @StringRes val labelResId: Int, @DrawableRes val iconResId: Int) {
        ADD_FOOD(R.id.bottom_menu_add_food, R.string.bookings_menu_bar_add_food_label, R.drawable.ic_bottom_add_food),
        START_MY_ORDER(R.id.bottom_menu_start_my_order, R.string.bookings_menu_bar_start_order_label, R.drawable.ic_bottom_start_order),
        REFUND(R.id.bottom_menu_refund, R.string.bookings_menu_bar_refund_label, R.drawable.ic_bottom_refund),
        RATE_VISIT(R.id.bottom_menu_rate_visit, R.string.bookings_menu_bar_rate_visit_label, R.drawable.ic_bottom_rate_visit),
        GET_HELP(R.id.bottom_menu_get_help, R.string.get_help_form_button, R.drawable.ic_bottom_get_help)
    }

    /**
     * Fire an event when a field in the model has changed. This event is then readable to update the button bar UI.
     */
    val refreshRequiredEvent: Observable<String>

    /**
     * Fire an event when the model is in the process of getting the data to drive the UI.
     */
    val activityInProgressEvent: Observable<ButtonModel>

    /**
     * Fire an event when the Start My Order call succeeds, and consumers need to know the reason why.
     */
    val startMyOrderSucceedEvent: Observable<BookingCollectionStatus>

    /**
     * Fire an event when the action from a button press fails and gives a reason for the failure.
     */
    val actionFailedEvent: Observable<String>

    /**
     * Setup the bar's flags and partly initialise the ui
     */
    fun setup(bookingRef: Booking)

    /**
     * Update the bar's flags.
     */
    fun refresh()
}
