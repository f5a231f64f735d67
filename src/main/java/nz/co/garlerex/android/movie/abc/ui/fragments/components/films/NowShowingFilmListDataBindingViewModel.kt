/*
 * Adds to the film list flags the state of a MaterialCalendarView date picker: whether it is open,
 * the selected CalendarDay with its title, and nullable minimum and maximum days. It also adds the
 * selected cinema names and actions for the picker, the cinema filter and the date range.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import com.prolificinteractive.materialcalendarview.CalendarDay
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean
import nz.co.garlerex.android.movie.abc.observables.ObservableField

/**
 * The now showing film list for data binding: its date picker and cinema filter.
 */
interface NowShowingFilmListDataBindingViewModel : FilmListDataBindingViewModel {
    val calendarOpened: ObservableBoolean
    val selectedDate: ObservableField<CalendarDay>
    val selectedDateTitle: ObservableField<String?>
    val selectedCinemaNames: ObservableField<String?>
    val maximumDate: ObservableField<CalendarDay?>
    val minimumDate: ObservableField<CalendarDay?>

    fun cinemaFilterSelected()
    fun refreshCalendarDateRange()
    fun selectDate(day: CalendarDay)
    fun datePickerSelected()
}
