/*
 * Two BehaviorSubjects hold the values, so a new subscriber gets the current value at once;
 * @Singleton keeps one copy per injector.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import com.google.inject.Singleton
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the run's launch state in memory.
 */
@Singleton
class AppSessionDataRepositoryImpl : AppSessionDataRepository {

    private val handledUpcomingBookings = BehaviorSubject.createDefault<List<String>>(emptyList())
    private val shownStartupCinemaSelection = BehaviorSubject.createDefault(false)

    override fun getHandledUpcomingBooking(): Observable<List<String>> = handledUpcomingBookings

    override fun handledUpcomingBooking(bookingId: String) {
        // Appends only an id not yet present and keeps first-seen order: with [a], adding b emits
        // [a, b], and adding a again emits nothing.
        val handled = handledUpcomingBookings.value.orEmpty()
        if (!handled.contains(bookingId)) {
            handledUpcomingBookings.onNext(handled + bookingId)
        }
    }

    override val hasShownStartupCinemaSelection: Observable<Boolean>
        get() = shownStartupCinemaSelection

    override fun showedStartupCinemaSelection() {
        // Emits true on every call, even when the value is already true.
        shownStartupCinemaSelection.onNext(true)
    }
}
