/*
 * Turns a collection of dates into a sorted strip of business days and tracks which day is picked.
 * loadDates builds availableDays and clears the pick. setSelectedDayIndex picks a day and emits
 * its start on selectedDate. getSelectedDate and getEndOfSelectedDate read the pick back, with
 * today as the fallback. All day boundaries come from the injected IBusinessCalendar.
 */
package nz.co.garlerex.android.movie.abc.feature.calendar;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import io.reactivex.subjects.BehaviorSubject;

import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar;
import nz.co.garlerex.android.movie.abc.utils.Optional;

import org.joda.time.DateTime;

/**
 * A strip of business days to pick one from. selectedDate emits the start of each picked day.
 */
public class CalendarViewModel {

    protected final IBusinessCalendar businessCalendar;
    private final String todayString;

    /** The days shown, in date order. */
    public final ObservableArrayList<CalendarDayModel> availableDays = new ObservableArrayList<>();

    /** The position of the picked day in availableDays, -1 before one is picked. */
    public final ObservableInt selectedDayIndex = new ObservableInt(-1);

    /**
     * A BehaviorSubject replays the last pick to each new subscriber. loadDates does not emit
     * here, so after a reload it still holds the old pick until a new day is picked.
     */
    public final BehaviorSubject<Optional<DateTime>> selectedDate = BehaviorSubject.create();

    public CalendarViewModel(IBusinessCalendar businessCalendar, String todayString) {
        this.businessCalendar = businessCalendar;
        this.todayString = todayString;
    }

    /**
     * Shows one day for each business day the dates fall on, all of them enabled. The picked
     * day is cleared.
     */
    public void loadDates(Collection<DateTime> dates) {
        // The TreeSet drops dates that map to the same business day and keeps the rest sorted.
        // Three sessions on a Friday and one on the Saturday give two days, Friday then Saturday.
        TreeSet<DateTime> days = new TreeSet<>();
        for (DateTime date : dates) {
            days.add(businessCalendar.startOfBusinessDay(date));
        }
        List<CalendarDayModel> models = new ArrayList<>();
        for (DateTime day : days) {
            // Today's business day is labelled with todayString instead of its short weekday name.
            String dayName = isToday(day) ? todayString : day.dayOfWeek().getAsShortText();
            models.add(new CalendarDayModel(day, dayName, String.valueOf(day.getDayOfMonth()), true));
        }
        // The list is cleared and refilled rather than replaced, so listeners see one removal and
        // then one insert of the whole range.
        availableDays.clear();
        availableDays.addAll(models);
        // An old index would point at an unrelated day in the new list, so the pick is cleared.
        selectedDayIndex.set(-1);
    }

    public boolean isToday(DateTime date) {
        return businessCalendar.sameBusinessDay(date, businessCalendar.startOfBusinessDay(DateTime.now()));
    }

    /**
     * Picks the day at the index and emits it on selectedDate.
     */
    public void setSelectedDayIndex(int index) {
        // An out-of-range index, including -1, is ignored and nothing is emitted.
        if (index < 0 || index >= availableDays.size()) {
            return;
        }
        selectedDayIndex.set(index);
        // Picking the same day again still emits it again.
        selectedDate.onNext(new Optional.Some<>(availableDays.get(index).getDateTime()));
    }

    /**
     * The start of the picked business day; today's when none is picked.
     */
    public DateTime getSelectedDate() {
        int index = selectedDayIndex.get();
        // With nothing picked, or an index beyond a shorter list, it falls back to the start of
        // today's business day.
        if (index < 0 || index >= availableDays.size()) {
            return businessCalendar.startOfBusinessDay(DateTime.now());
        }
        return availableDays.get(index).getDateTime();
    }

    /**
     * The end of the picked business day, which is the start of the next one.
     */
    public DateTime getEndOfSelectedDate() {
        // Adds one calendar day to the start. A day starting at 06:00 therefore ends at 06:00 the
        // next day.
        return getSelectedDate().plusDays(1);
    }
}
