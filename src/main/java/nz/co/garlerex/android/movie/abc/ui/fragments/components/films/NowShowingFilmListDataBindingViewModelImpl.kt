/*
 * Adapts NowShowingFilmsViewModel for data binding. Cinema filter, date selection and date picker
 * actions pass straight to the wrapped view model, while the calendar state lives in bindable
 * observable fields. The constructor sets the picker's date range once, and
 * refreshCalendarDateRange can be called again to move that range forward.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean
import nz.co.garlerex.android.movie.abc.observables.ObservableField

class NowShowingFilmListDataBindingViewModelImpl(
        private val viewModel: NowShowingFilmsViewModel
): FilmListDataBindingViewModelImpl(viewModel), NowShowingFilmListDataBindingViewModel {

    override fun cinemaFilterSelected() {
        viewModel.cinemaFilterSelected()
    }

    override val calendarOpened = ObservableBoolean(false)
    override val selectedDate = ObservableField<CalendarDay>()
    override val selectedDateTitle = ObservableField<String?>()
    override val selectedCinemaNames = ObservableField<String?>()
    override val maximumDate = ObservableField<CalendarDay?>()
    override val minimumDate = ObservableField<CalendarDay?>()

    init {
        refreshCalendarDateRange()
    }

    override fun refreshCalendarDateRange() {
        // TODAY is a getter, so each call reads the current date, and a call after midnight moves
        // the lower bound to the new day.
        minimumDate.set(NowShowingFilmsViewModel.TODAY)

        val dates = Calendar.getInstance()
        // Calendar.add clamps the day of month, so three months on from 30 November gives the last
        // day of February.
        dates.add(Calendar.MONTH, NowShowingFilmsViewModel.RANGE_MONTHS)
        // The upper bound is three calendar months from now.
        val maxDate = CalendarDay.from(dates)
        maximumDate.set(maxDate)

        // Move a selected date that lies before today forward to today
        if (selectedDate.get()?.isBefore(NowShowingFilmsViewModel.TODAY) == true) {
            selectedDate.set(NowShowingFilmsViewModel.TODAY)
        }
    }

    override fun selectDate(day: CalendarDay) {
        viewModel.selectDate(day = day)
    }

    override fun datePickerSelected() {
        viewModel.datePickerSelected()
    }
}
