/*
 * Contract for a bookings list where init and refresh start loads whose results arrive on the
 * bookings stream.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import io.reactivex.Observable
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.ResultData

interface BookingListViewModel {
    fun refresh()
    fun init()
    val bookings: Observable<ResultData<List<Booking>>>
}
