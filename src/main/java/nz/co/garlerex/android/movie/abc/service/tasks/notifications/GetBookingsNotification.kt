/*
 * Bus notification for fetching bookings; bookings can be null, so subscribers check it along with
 * the state.
 */
package nz.co.garlerex.android.movie.abc.service.tasks.notifications

import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.service.tasks.TaskState

class GetBookingsNotification(state: TaskState, val bookings: List<Booking>?) : NetworkTaskNotification(state)
