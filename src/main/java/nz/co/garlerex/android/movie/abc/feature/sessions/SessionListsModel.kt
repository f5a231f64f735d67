/*
 * Filters a raw session list down to the sessions shown for one calendar day and publishes them
 * through selectedDaySessions. Sessions pass through three stages: the cinema-validity filter,
 * then the attribute and text-search filter, then a date-range filter for the selected day. Each
 * stage copies its result into a list held in a field. init must run before any other call,
 * because every path uses the calendar view model. populateSessionData must run before
 * populateSelectedDaySessionData, and updateSelectedDate decides whether the next population
 * restores a day or picks the first enabled one.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.sessions.services.ISessionFilteringService
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.get
import org.joda.time.DateTime
import io.reactivex.subjects.BehaviorSubject
import com.google.common.collect.Collections2
import com.google.common.base.Predicate
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class SessionListsModel
@Inject
constructor(
    private val stringResources: StringResources,
    private val sessionFilteringService: ISessionFilteringService,
    private val errorPresenter: IErrorPresenter
) {

    // Saved day used only by the next populateSessionData; null there means select the first
    // enabled day instead of restoring.
    private var selectedDate: DateTime? = null

    // Sessions that passed the cinema-validity filter; null until populateSessionData runs.
    private var allValidSessions: List<Session>? = null
    // allValidSessions narrowed by the current attribute and text filters; the input for the
    // per-day date filter.
    private var allFilteredSessions: List<Session>? = null

    // A BehaviorSubject replays the latest day list to each new subscriber.
    val selectedDaySessions: BehaviorSubject<List<Session>> = BehaviorSubject.create()

    private lateinit var sessionsCalendarViewModel: SessionsCalendarViewModel

    fun init(sessionsCalendarViewModel: SessionsCalendarViewModel) {
        this.sessionsCalendarViewModel = sessionsCalendarViewModel
    }

    // Copies the filtered view into an ArrayList so that later changes to rawSessions do not alter
    // the stored list.
    fun populateSessionData(rawSessions: List<Session>, textSearchPredicate: Predicate<Session>) {
        val cinemaValidSessionPredicate = sessionFilteringService.getCinemaValidSessionPredicate()
        val cinemaValidSessions = ArrayList(Collections2.filter(rawSessions, cinemaValidSessionPredicate))
        allValidSessions = cinemaValidSessions
        sessionsCalendarViewModel.loadFromSessions(cinemaValidSessions)
        // filterSessions reads allValidSessions, so the assignment above must come first.
        filterSessions(textSearchPredicate)

        // With no valid sessions an empty list is emitted directly, so no day lookup is done on
        // the calendar.
        if (allValidSessions!!.isEmpty()) {
            selectedDaySessions.onNext(emptyList())
        } else if (selectedDate == null) {
            selectFirstEnabledDate()
        } else {
            restoreDaySelection()
        }
    }

    fun updateSelectedDate(selectedDate: DateTime?) {
        this.selectedDate = selectedDate
    }

    // take(1) reads the current selected date once and then completes; nothing is shown if the
    // date is absent or is today.
    fun showFutureBookingMessageIfApplicable() {
        sessionsCalendarViewModel.selectedDate
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { optionalItem ->
                optionalItem.get()?.let { selectedDate ->
                    if (!sessionsCalendarViewModel.isToday(selectedDate)) {
                        val message = stringResources.getString(
                            R.string.list_sessions_booking_future_date_msg
                        )

                        errorPresenter.showError(message)
                    }
                }
            }
    }

    fun applyDataFilters(textSearchPredicate: Predicate<Session>) {
        // This guard keeps the non-null assertion in filterSessions from throwing before
        // population, and skips the work when nothing is valid.
        if (!allValidSessions.isNullOrEmpty()) {
            filterSessions(textSearchPredicate)
            populateSelectedDaySessionData()
        }
    }

    private fun filterSessions(textSearchPredicate: Predicate<Session>) {
        val predicate = sessionFilteringService.getAttributesFilterPredicate(textSearchPredicate)
        val filteredSessions = ArrayList(Collections2.filter(allValidSessions!!, predicate))
        allFilteredSessions = filteredSessions
        sessionsCalendarViewModel.setAvailableDates(filteredSessions)
    }

    // Non-null assertion: calling this before populateSessionData throws.
    fun populateSelectedDaySessionData() {
        val startDate = sessionsCalendarViewModel.getSelectedDate()
        val endDate = sessionsCalendarViewModel.getEndOfSelectedDate()
        // The range runs from the calendar's selected date to the end of that day.
        val datePredicate = sessionFilteringService.getSessionDatePredicate(startDate, endDate)
        val newValue = ArrayList(Collections2.filter(allFilteredSessions!!, datePredicate))

        selectedDaySessions.onNext(newValue)
    }

    // Example with seven days, 10th to 16th: a saved 8th gives index 0, a saved 20th gives index
    // 6, a saved 12th at 18:00 gives index 2 if the 12th is enabled, and 0 if it is not.
    private fun restoreDaySelection() {
        var selectedDayIndex = 0

        sessionsCalendarViewModel.availableDays.let { availableDays ->
            val minDate = availableDays.first().dateTime
            val maxDate = availableDays.last().dateTime

            selectedDate?.let { savedSelectedDate ->
                selectedDayIndex = if (savedSelectedDate.isBefore(minDate)) {
                    // If earlier than earliest available day - choose the earliest available day
                    0
                } else if (savedSelectedDate.isAfter(maxDate)) {
                    // If later than latest available day - choose the latest available day
                    sessionsCalendarViewModel.availableDays.size - 1
                } else {
                    sessionsCalendarViewModel.availableDays
                        .indexOfFirst {
                            // The resulting day index should match all CurrentDates sharing the date
                            // part but having different time part. The time part should be ignored
                            // because two different CurrentDates may refer to different times within the same day
                            // And they should be considered equal as selected dates.
                            savedSelectedDate.toLocalDate().isEqual(it.dateTime.toLocalDate()) && it.isEnabled
                        }
                        .let {
                            // Enabled day index lookup fails, select earliest available day
                            if (it == -1) {
                                0
                            } else {
                                it
                            }
                        }
                }

                // Runs only when a saved date exists, which populateSessionData ensures before
                // calling here.
                sessionsCalendarViewModel.setSelectedDayIndex(selectedDayIndex)
            }
        }
    }

    private fun selectFirstEnabledDate() {
        val firstEnabledDayIndex =
            sessionsCalendarViewModel.availableDays.indexOfFirst { it.isEnabled }
        if (firstEnabledDayIndex != -1) {
            sessionsCalendarViewModel.setSelectedDayIndex(firstEnabledDayIndex)
        } else {
            // With no enabled day nothing is selected, so an empty list clears the shown sessions.
            selectedDaySessions.onNext(emptyList())
        }
    }
}
