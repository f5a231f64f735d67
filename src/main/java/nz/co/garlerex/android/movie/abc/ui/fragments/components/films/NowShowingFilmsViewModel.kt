/*
 * Extends the film list contract for a now-showing screen with a selected date, its title,
 * selected cinema names and in-app messages, plus the calls that change them.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import com.prolificinteractive.materialcalendarview.CalendarDay
import nz.co.garlerex.android.movie.abc.models.InAppMessage
import com.prolificinteractive.materialcalendarview.CalendarUtils
import io.reactivex.Observable

interface NowShowingFilmsViewModel: FilmListViewModel {

    val selectedDate: Observable<CalendarDay>
    val selectedDateTitle: Observable<String?>
    val selectedCinemaNames: Observable<String?>
    val messages: Observable<List<InAppMessage>>

    fun cinemaFilterSelected()
    fun selectDate(day: CalendarDay)
    fun datePickerSelected()

    fun inAppMessageCloseButtonSelected(inAppMessage: InAppMessage)

    companion object {
        // The picker range in months; the data-binding implementation adds it for its upper bound.
        const val RANGE_MONTHS = 3
        // A computed property, so every read builds a new CalendarDay for the current date instead
        // of reusing one.
        val TODAY: CalendarDay get() = CalendarDay.from(CalendarUtils.getInstance())
    }
}
