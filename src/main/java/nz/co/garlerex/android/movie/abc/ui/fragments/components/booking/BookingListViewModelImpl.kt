/*
 * Loads bookings from BookingsRepository and publishes each outcome on a BehaviorSubject that
 * starts as idle with an empty list. init asks for cached data and refresh for fresh data, and
 * both pass the loyalty member id only when a member is logged in. Subscriptions are collected in
 * a CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess

class BookingListViewModelImpl @Inject constructor(val bookingsRepository: BookingsRepository,
                                                   val loyaltyService: LoyaltyService) : ViewModel(), BookingListViewModel {

    /**
     * A BehaviorSubject replays its latest value, so a new subscriber immediately gets the idle
     * state or the last result.
     */
    private val bookingsBS = BehaviorSubject.createDefault<ResultData<List<Booking>>>(ResultData(ResultStateIdle, emptyList()))
    override val bookings: Observable<ResultData<List<Booking>>> = bookingsBS

    val disposables = CompositeDisposable()

    private fun load(fromCache: Boolean) {
        val loyaltyId = if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null
        val bookingsMaybe = bookingsRepository.getBookings(fromCache, loyaltyId)
        // Each call adds a separate subscription, so overlapping init and refresh calls both emit,
        // in whatever order they finish.
        val disposable = bookingsMaybe.subscribe({
            bookingsBS.onNext(ResultData(ResultStateSuccess, it))
        }, {
            // Keep the previously loaded bookings alongside the error
            bookingsBS.onNext(ResultData(ResultStateError(it), bookingsBS.value?.data ?: emptyList()))
        })
        disposables.add(disposable)
    }

    override fun init() {
        load(fromCache = true)
    }

    override fun refresh() {
        load(fromCache = false)
    }

    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
