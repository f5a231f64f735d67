/*
 * Data-binding adapters that let layouts drive a MaterialCalendarView through attributes. The
 * generated binding calls each adapter with its attribute values. The range and listener adapters
 * accept partial sets of attributes and receive null for any a layout leaves out.
 */
package nz.co.garlerex.android.movie.abc.binding;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

/**
 * Binding adapters of MaterialCalendarView: the selected day, the range of days that can be picked,
 * the listeners, and tiles sized to the view's width.
 */
public class MaterialCalendarViewBindings {

    private static final int DAYS_PER_WEEK = 7;

    @BindingAdapter("adaptCalendarSize")
    public static void adaptCalendarSize(final MaterialCalendarView view, final boolean adapt) {
        // With false, no listener is registered, so the default tile width stays.
        if (!adapt) {
            return;
        }
        // Seven day columns share the width once the view is laid out.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A 700 px wide view gives 100 px tiles. A width under 7 px gives 0, which is skipped.
            final int tileWidth = (right - left) / DAYS_PER_WEEK;
            if (tileWidth > 0 && tileWidth != view.getTileWidth()) {
                // Posted so the tile width is not changed from inside a layout callback. The
                // equality check stops an endless loop of relayouts.
                view.post(() -> view.setTileWidth(tileWidth));
            }
        });
    }

    @BindingAdapter(value = {"onDateSelected", "onMonthChanged"}, requireAll = false)
    public static void setListeners(final MaterialCalendarView view, @Nullable final OnDateSelectedListener onDateSelected,
            @Nullable final OnMonthChangedListener onMonthChanged) {
        view.setOnDateChangedListener(onDateSelected);
        view.setOnMonthChangedListener(onMonthChanged);
    }

    @BindingAdapter("selectedDay")
    public static void selectedDay(final MaterialCalendarView view, @Nullable final CalendarDay day) {
        view.setSelectedDate(day);
        // Only a non-null day moves the displayed month to it.
        if (day != null) {
            view.setCurrentDate(day);
        }
    }

    @BindingAdapter(value = {"minimumDate", "maximumDate"}, requireAll = false)
    public static void dateRange(final MaterialCalendarView view, @Nullable final CalendarDay minimumDate,
            @Nullable final CalendarDay maximumDate) {
        // Both limits go through one state edit and are committed together.
        view.state().edit()
                .setMinimumDate(minimumDate)
                .setMaximumDate(maximumDate)
                .commit();
    }
}
